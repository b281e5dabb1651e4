package com.sylelio.shop.mall.ui.activities;

import static com.sylelio.shop.mall.ServerRule.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelin.common.widgets.FragmentTabHost;
import com.google.gson.JsonArray;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The wallet and the shipping addresses, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Me → the entry of id */
    static <T extends Activity> T fromMe(int id, Class<T> type) throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(id).performClick();
        return next(main, type);
    }

    private static void choose(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_textview)).getText().toString())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void aNewDefaultAddressWithItsAreaTakesTheMarkFromTheOld() throws Exception {
        final ShippingAddressActivity addresses = fromMe(R.id.address, ShippingAddressActivity.class);
        final ListView list = (ListView) addresses.findViewById(R.id.list_activity);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);

        addresses.findViewById(R.id.add_address).performClick();
        ShadowActivity.IntentForResult toAdd = shadowOf(addresses).getNextStartedActivityForResult();
        AddNewShippingAddressActivity add = Robolectric.buildActivity(AddNewShippingAddressActivity.class, toAdd.intent).setup().get();
        ((EditText) add.findViewById(R.id.et_receive_name)).setText("小红");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) add.findViewById(R.id.et_details_address)).setText("观音桥步行街1号");
        add.findViewById(R.id.rl_area).performClick();
        ShadowActivity.IntentForResult toArea = shadowOf(add).getNextStartedActivityForResult();
        ChooseBusinessAreaActivity area = Robolectric.buildActivity(ChooseBusinessAreaActivity.class, toArea.intent).setup().get();
        final ListView areas = (ListView) area.findViewById(R.id.lv_common);
        ServerRule.waitFor(() -> areas.getAdapter().getCount() == 1);
        choose(areas, "重庆市");
        ServerRule.waitFor(() -> areas.getAdapter().getCount() == 1);
        choose(areas, "重庆市");
        ServerRule.waitFor(() -> areas.getAdapter().getCount() == 1
                && "渝中区".equals(((TextView) areas.getAdapter().getView(0, null, areas).findViewById(R.id.tv_textview)).getText().toString()));
        choose(areas, "渝中区");
        shadowOf(add).receiveResult(toArea.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("重庆市  重庆市  渝中区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        add.findViewById(R.id.cb_default).performClick();
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.btn_submit).performClick();
        ServerRule.waitFor(add::isFinishing);

        shadowOf(addresses).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 2);
        JsonArray saved = rule.server.user(13800000001L).addresses;
        assertEquals("小红", saved.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, saved.get(0).getAsJsonObject().get("isdefault").getAsInt());
        assertEquals("渝中区", saved.get(0).getAsJsonObject().get("districtname").getAsString());
        assertEquals(0, saved.get(1).getAsJsonObject().get("isdefault").getAsInt());

        // the old one deleted
        list.getAdapter().getView(1, null, list).findViewById(R.id.delect_not_sapce).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ServerRule.waitFor(() -> rule.server.user(13800000001L).addresses.size() == 1);
    }
}
