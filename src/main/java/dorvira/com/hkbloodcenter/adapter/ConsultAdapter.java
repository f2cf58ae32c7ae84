/*
 * Binds AddressBean places into a numbered list with two touch areas. The left area reports a tap
 * and the right navigation area reports a release, both through the onItemClickListener given to
 * setOnClickListener. Binding happens in the three-argument convert, which also receives the
 * position. Touches on the right area swap its icon and text colour as pressed feedback. Each row
 * also shows its distance from the current LocationBean fix when both sets of coordinates can be
 * used.
 */
package dorvira.com.hkbloodcenter.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.BaseViewHolder;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.model.info.AddressBean;
import dorvira.com.hkbloodcenter.model.sys.LocationBean;
import dorvira.com.hkbloodcenter.utils.CommonUtils;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;

import java.util.List;

public class ConsultAdapter extends BaseQuickAdapter<AddressBean> {
    /**
     * Null until setOnClickListener is called. Both callbacks check for null, so taps before then
     * are ignored.
     */
    private onItemClickListener mListener;

    public ConsultAdapter(int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {

    }

    @Override
    protected void convert(final BaseViewHolder helper, AddressBean item, final int position) {
        // Rows are numbered from 1: position 0 shows "1." before the name, because the int sum is
        // done before the string is joined.
        helper.setText(R.id.item_tv_addreess, helper.getPosition() + 1 + "." + item.getName());
        helper.setText(R.id.item_tv_name, item.getAddress());
        // The listener captures the position passed to this call, so it reports the position the
        // row was last bound with.
        helper.setOnClickListener(R.id.left_address, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        helper.setOnTouchListener(R.id.right_tmp, new View.OnTouchListener() {

            // Touch-down coordinates, held in each row's own listener so each row measures its own
            // drag.
            public float DownX;
            public float DownY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    DownX = event.getX();
                    DownY = event.getY();
                    helper.setImageResource(R.id.iv_dao_hang, R.drawable.daohang);
                    helper.setTextColor(R.id.tv_dao_hang, mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    // On release the grey style comes back and a right click is reported even if
                    // the finger moved, since the move branch only resets the colours.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        helper.setTextColor(R.id.tv_dao_hang, mContext.getResources().getColor(R.color.txt_gray));
                        helper.setImageResource(R.id.iv_dao_hang, R.drawable.huidaohang);
                        if (mListener != null) {
                            mListener.onRightClick(position);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        //获取到距离差
                        float dx = event.getX() - DownX;
                        float dy = event.getY() - DownY;
                        // Any movement at all, even a fraction of a pixel, greys the button again;
                        // there is no threshold.
                        if (dy != 0 || dx != 0) {
                            helper.setTextColor(R.id.tv_dao_hang, mContext.getResources().getColor(R.color.txt_gray));
                            helper.setImageResource(R.id.iv_dao_hang, R.drawable.huidaohang);
                        }
                    }
                }
                // Returning true consumes every event, so this listener receives the rest of the
                // gesture.
                return true;
            }
        });

        // Coordinates default to 0. The distance is shown only when both are positive, which
        // leaves out points west or south of 0, and when there is a location fix (LocationBean
        // reads 0 without one); otherwise it is empty. A non-numeric value throws
        // NumberFormatException.
        double lat = 0, lng = 0;

        if (!StringUtils.isEmpty(item.getLat())) {
            lat = Double.valueOf(item.getLat());
        }

        if (!StringUtils.isEmpty(item.getLng())) {
            lng = Double.valueOf(item.getLng());
        }

        if (lat > 0 && lng > 0 && LocationBean.getInstance().getLatitude() != 0) {
            double distance = CommonUtils.getDistanceFromTwoPoints(LocationBean.getInstance().getLatitude(),
                    LocationBean.getInstance().getLongitude(), lat, lng);
            // getDistanceFromTwoPoints takes the current latitude and longitude first and the
            // place's coordinates second, and parseKM formats the result.
            helper.setText(R.id.item_tv_distance, CustomStringUtil.parseKM(distance));
        } else {
            helper.setText(R.id.item_tv_distance, "");
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);

        void onRightClick(int position);
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }
}
