/*
 * Lists blood donation sites in a RecyclerView, narrowed to the user's city when a location is
 * available. processLogic creates the presenter and either starts Baidu location or asks for the
 * GPS permission. The first location fix is stored in LocationBean, its city is mapped to a code,
 * and the presenter loads the sites for that code. If the permission is refused, the presenter
 * loads with no city. Results come back through onSuccess or onFail, which hide the loading
 * indicator; tapping a row dials its phone, and the right-hand action opens a geo link.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.StringUtils;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.ConsultAdapter;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.model.info.AddressBean;
import dorvira.com.hkbloodcenter.model.sys.LocationBean;
import dorvira.com.hkbloodcenter.presenter.info.BloodConsultPresenter;
import dorvira.com.hkbloodcenter.presenter.sys.CommonManager;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.PermissionUtil;

import java.util.List;

/**
 * 献血咨询：定位后列出所在城市的献血点及距离，点击拨打电话咨询，导航交给地图应用
 */
public class BloodConsultActivity extends BaseActivity implements BaseView<List<AddressBean>>, ConsultAdapter.onItemClickListener {

    private ConsultAdapter adapter;
    private BloodConsultPresenter presenter;
    /**
     * Created only when location starts, so it stays null if the permission is refused.
     */
    private LocationClient locationClient;

    //只取一次定位结果
    private final BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Unregistering inside the first callback means later fixes from the running client
            // are ignored, and the list loads only once.
            locationClient.unRegisterLocationListener(this);
            LocationBean.getInstance().setLatitude(location.getLatitude());
            LocationBean.getInstance().setLongitude(location.getLongitude());
            // The loading indicator shown by startLocation stays up until onSuccess or onFail.
            presenter.loadAddressList(CommonManager.getInstance().getCityCode(location.getCity()), null);
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_blood_consult);
    }

    @Override
    protected void findViewById() {
        ((TextView) findViewById(R.id.tv_title_bar)).setText(R.string.blood_consult);
        RecyclerView list = findViewById(R.id.rv_blood_consult);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConsultAdapter(R.layout.list_item_consult, null);
        list.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.layout_left_title_bar).setOnClickListener(this);
        adapter.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        presenter = new BloodConsultPresenter(this);
        if (PermissionUtil.checkGPSPermission(getApplicationContext())) {
            startLocation();
        } else {
            PermissionUtil.applyGPSPermission(this, Constant.CODE_PERMISSION_GPS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked and requestCode is not compared. Any permission
        // result arriving here decides between locating and loading the full list.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            // 没有定位时列出全部献血点，不显示距离
            showLoading();
            presenter.loadAddressList(null, null);
        }
    }

    private void startLocation() {
        showLoading();
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        // A default LocationClientOption; no option is changed before start.
        locationClient.setLocOption(new LocationClientOption());
        locationClient.start();
    }

    @Override
    public void onSuccess(List<AddressBean> data) {
        hideLoading();
        adapter.setNewData(data);
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        // A null message falls back to fail_query_address.
        showToast(msg == null ? getString(R.string.fail_query_address) : msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_left_title_bar) {
            finish();
        }
    }

    //拨打献血点电话
    @Override
    public void onItemClick(int position) {
        String phone = adapter.getItem(position).getPhone();
        // A site without a phone number does nothing on tap. ACTION_DIAL only opens the dialer
        // with the number filled in.
        if (!StringUtils.isEmpty(phone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    //导航到献血点
    @Override
    public void onRightClick(int position) {
        AddressBean site = adapter.getItem(position);
        // For example, lat 22.3, lng 114.2 and name "Site" give geo:22.3,114.2?q=22.3,114.2(Site),
        // a point query labelled with the site's name.
        Uri uri = Uri.parse("geo:" + site.getLat() + "," + site.getLng() + "?q=" + site.getLat() + "," + site.getLng() + "(" + site.getName() + ")");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
