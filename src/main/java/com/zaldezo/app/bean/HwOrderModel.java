/*
 * Adds no fields, so only code and msg come through.
 */
package com.zaldezo.app.bean;

public class HwOrderModel extends BaseModel {
}
