/*
 * Adds no fields; only the inherited code and msg are read.
 */
package com.zaldezo.app.bean;

public class BindPhoneModel extends BaseModel {
}
