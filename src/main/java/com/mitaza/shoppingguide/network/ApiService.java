/*
 * Declares every API request for Retrofit. Each one is a GET to the same "api" path under the base
 * address, and the route and arguments all travel as query parameters. The map comes from
 * RequestSigner.signParams, so it already holds r, app_id, timestamp and sign. Each method returns
 * a cold Observable: nothing is sent until it is subscribed, normally through
 * ApiClientFactory.subscribe.
 */
package com.mitaza.shoppingguide.network;

import com.mitaza.shoppingguide.model.FavoriteBean;
import com.mitaza.shoppingguide.model.NormGoodsBean;
import com.mitaza.shoppingguide.model.RushBuyRoundBean;
import com.mitaza.shoppingguide.model.TabBean;
import com.mitaza.shoppingguide.model.VersionBean;
import com.mitaza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.mitaza.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.mitaza.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.mitaza.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.mitaza.shoppingguide.page.index.home.bean.HomePickGoods;
import com.mitaza.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.mitaza.shoppingguide.page.index.nine.bean.NineNewDataBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The API server's requests; each takes the parameters RequestSigner.signParams gives.
 */
public interface ApiService {

    /**
     * The category list and the saving request are decoded straight into their own classes, not
     * wrapped in ApiResponse, so their answers carry whatever status fields those classes define.
     */
    @GET("api")
    Observable<ResponseCategoryPro> requestCategoryList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> requestHotSearch(@QueryMap Map<String, String> params);

    /**
     * The home data comes back as a map from a string key to one module's data.
     */
    @GET("api")
    Observable<ApiResponse<Map<String, HomePageModulesDataBean>>> requestHomeData(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<HomePickGoods>> requestPickGoods(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<NormGoodsBean>>> requestGoodsList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<RushBuyRoundBean>>> requestRounds(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<DdqNewDataBean>> requestRoundGoods(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<NineNewDataBean>> requestNinePage(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<TabBean>>> requestRankTabs(@QueryMap Map<String, String> params);

    /**
     * FavoritePresenterImpl also sends its delete route through this method, so a delete's answer
     * is read as a favourites list.
     */
    @GET("api")
    Observable<ApiResponse<List<FavoriteBean>>> requestFavorites(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseGetCouponTimes> requestSaving(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<VersionBean>> requestVersion(@QueryMap Map<String, String> params);
}
