/*
 * Groups small helpers: a great-circle distance between two coordinates, wrapping an uploaded
 * image address as an ImageItem, and clearing the cached reimbursement image addresses from
 * ACache.
 */
package dorvira.com.hkbloodcenter.utils;

import com.blankj.utilcode.util.Utils;
import com.selrafen.lcrapiddeveloplibrary.Cache.ACache;

import dorvira.com.hkbloodcenter.model.rei.DemandBean;
import dorvira.com.hkbloodcenter.model.sys.ImageItem;

/**
 * 通用计算
 */
public class CommonUtils {

    private static final double EARTH_RADIUS = 6378137; //地球半径，米

    /**
     * 两个经纬度之间的距离（米）
     */
    public static double getDistanceFromTwoPoints(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine formula on a sphere of EARTH_RADIUS. For (0,0) and (0,1), a is 0 and b is
        // about 0.01745 rad, so s comes out near 0.01745 and the result near 111,319 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    //已上传图片的地址包装成图片项
    public static ImageItem getImageItem(String url) {
        return new ImageItem(url);
    }

    /**
     * 清除用血报销缓存的图片：发票资料整个删除，用血者资料只清掉证件照、关系证明和出院小结
     */
    public static void clearReiImage() {
        ACache cache = ACache.get(Utils.getApp());
        cache.remove("invoice_bean");
        DemandBean demand = (DemandBean) cache.getAsObject("demand_bean");
        if (demand != null) {
            demand.setCardFrontUrl(null);
            demand.setCardBackgroundUrl(null);
            demand.setRelationProveUrl(null);
            demand.setRelationProveUrl1(null);
            demand.setRelationProveUrl2(null);
            demand.setDischargeUrl(null);
            demand.setDischargeUrl1(null);
            demand.setDischargeUrl2(null);
            // The cleared object is written back under the same key, so the other cached demand
            // fields survive while the image addresses are gone.
            cache.put("demand_bean", demand);
        }
    }
}
