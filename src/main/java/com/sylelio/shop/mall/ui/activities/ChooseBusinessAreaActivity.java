/*
 * Lets the user drill down from province to city to district in one list and returns the picks as
 * a CityBean result. Each level is fetched through MineRequest, and its reply comes back to
 * handleResponseMessage, which fills the single shared adapter. onItemClick works out the current
 * level from whether the province and city labels still show their placeholder texts. It records
 * the pick in cityBean and requests the next level. The screen finishes with result code 20001 and
 * extra "cityBeanData" when a district is tapped or the district request fails.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.ChooseCategoryAdapter;
import com.sylelio.shop.mall.beans.CityBean;
import com.sylelio.shop.mall.beans.SetStoreInfoBean;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc  选择省市区商圈
 *
 */
public class ChooseBusinessAreaActivity extends TitleActivity implements AdapterView.OnItemClickListener {
    /**
     * Request codes, passed to each MineRequest call and returned as msg.what so
     * handleResponseMessage can tell the three levels apart.
     */
    private final static int GET_PROVINCE_URL = 1;
    private final static int GET_CITY_URL = 2;
    private final static int GET_ZONE_URL = 3;
    @Bind(R.id.lv_common)
    ListView lv_common;
    @Bind(R.id.tv_province)
    TextView tv_province;
    @Bind(R.id.tv_city)
    TextView tv_city;
    private ChooseCategoryAdapter chooseCategoryAdapter;
    private MineRequest mineRequest;
    /**
     * Gathers the chosen ids and names across all three levels and is sent back whole as the
     * result payload.
     */
    CityBean cityBean;

    String pid;
    String cid;
    String did;
    String pname;
    String cname;
    String dname;

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_business_area;
    }

    @Override
    protected void onViewInitialized() {
        mineRequest = new MineRequest(getHandler());
        chooseCategoryAdapter = new ChooseCategoryAdapter(null, mActivity);
        lv_common.setAdapter(chooseCategoryAdapter);
        lv_common.setOnItemClickListener(this);
        mineRequest.GetPrvinceUrl(GET_PROVINCE_URL);
        // onItemClick writes every pick into this bean, so it has to exist before any list row is
        // tapped.
        cityBean = new CityBean();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.choose_area));
        whiteStatusBar();
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_PROVINCE_URL:
                if (response.isSuccessful) {
                    List<SetStoreInfoBean> lss = (List<SetStoreInfoBean>) response.obj;
                    // If the response list is null, list stays null too, and SetListData leaves
                    // the adapter as it was.
                    List<SetStoreInfoBean> list = null;//过滤掉重庆以外的数据
                    if (lss != null) {
                        list = new ArrayList<>();
                        for (int i = 0; i < lss.size(); i++) {
                            if (lss.get(i).getName().equals(getString(R.string.cq_city))) {
                                list.add(lss.get(i));
                            }
                        }
                    }
                    SetListData(list);
                }
                break;
            case GET_CITY_URL:
                if (response.isSuccessful) {
                    List<SetStoreInfoBean> lss = (List<SetStoreInfoBean>) response.obj;
                    SetListData(lss);
                }
                break;
            case GET_ZONE_URL:
                if (response.isSuccessful) {
                    List<SetStoreInfoBean> lss = (List<SetStoreInfoBean>) response.obj;
                    SetListData(lss);
                } else {
                    showToast(getString(R.string.not_more_date));
                    Intent intent = new Intent();
                    intent.putExtra("cityBeanData", (Parcelable) cityBean);
                    setResult(20001, intent);
                    finish();
                }
                break;

        }
    }

    /**
     * Replaces the adapter's rows with lss. A null list is ignored, so after a clear the list
     * stays empty.
     */
    private void SetListData(List<SetStoreInfoBean> lss) {
        if (lss != null) {
            chooseCategoryAdapter.setData(lss);
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SetStoreInfoBean bean = (SetStoreInfoBean) parent.getAdapter().getItem(position);
        // Example: the first tap replaces the province placeholder with the item name. The second
        // tap then falls into the city branch and replaces that placeholder. The third tap reaches
        // the district branch and finishes.
        if (tv_province.getText().equals("省份选择")) {
            tv_province.setText(bean.getName());
            // Removes the previous level's rows before the next level's request is sent.
            chooseCategoryAdapter.clear();
            cityBean.setPid((bean.getPid()));
            cityBean.setPname(bean.getName());
            mineRequest.GetCityUrl(bean.getPid(), GET_CITY_URL);
        } else if (tv_city.getText().equals("市区选择")) {
            tv_city.setText(bean.getName());
            chooseCategoryAdapter.clear();
            cityBean.setCid((bean.getCid()));
            cityBean.setCname(bean.getName());
            mineRequest.GetZoneUrl(bean.getCid(), GET_ZONE_URL);
        } else {
            // District branch: the pid and cid set by the earlier taps stay in cityBean alongside
            // the district.
            cityBean.setDid(bean.getDid());
            cityBean.setDname(bean.getName());
            Intent intent = new Intent();
            intent.putExtra("cityBeanData", (Parcelable) cityBean);
            setResult(20001, intent);
            finish();
        }


    }
}
