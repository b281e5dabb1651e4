/*
 * Plain holder for one payment option: a type id, display name, int icon id and availability flag,
 * all public fields set directly or through the four-argument constructor.
 */
package com.sylelio.shop.mall.beans;

public class PayMethod {
    public String payMethodName;
    public int iconSourceId;
    public boolean isAvailable;
    public String typeId;

    public PayMethod() {
    }

    public PayMethod(String typeId, String payMethodName, int iconSourceId, boolean isAvailable) {
        this.typeId = typeId;
        this.payMethodName = payMethodName;
        this.iconSourceId = iconSourceId;
        this.isAvailable = isAvailable;
    }

}
