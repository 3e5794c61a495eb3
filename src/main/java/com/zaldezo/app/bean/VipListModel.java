/*
 * Carries nothing beyond the code and msg of BaseModel.
 */
package com.zaldezo.app.bean;

public class VipListModel extends BaseModel {
}
