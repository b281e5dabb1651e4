/*
 * Plain holder for one product entry, with amount, product id, image path, sales count and name,
 * each set and read through a matching setter and getter. Unlike the other beans here it does not
 * implement Parcelable, so it cannot be written to a Parcel as is.
 */
package com.sylelio.shop.mall.beans;

public class NewUserGoods{
    private String money;//		金额
    private String shopping_id;//商品id
    private String imgpath;// 图片路径
    private int slod;//销量
    private String shop_name;//名称




    public void setMoney(String money)
    {
        this.money = money;
    }

    public void setShopping_id(String shopping_id)
    {
        this.shopping_id = shopping_id;
    }

    public void setImgpath(String imgpath)
    {
        this.imgpath = imgpath;
    }

    public void setSlod(int slod)
    {
        this.slod = slod;
    }

    public void setShop_name(String shop_name)
    {
        this.shop_name = shop_name;
    }

    public String getMoney()
    {
        return money;
    }

    public String getShopping_id()
    {
        return shopping_id;
    }

    public String getImgpath()
    {
        return imgpath;
    }

    public int getSlod()
    {
        return slod;
    }

    public String getShop_name()
    {
        return shop_name;
    }
}
