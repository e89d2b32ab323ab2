/*
 * Declares the backend HTTP endpoints for Retrofit, which builds the implementation at runtime and
 * resolves each relative path against its base URL. Every method returns an RxJava Flowable, so a
 * request is sent only when something subscribes, and each new subscription sends it again. The
 * reply is converted into the named bean type. Arguments travel as query parameters, form fields,
 * a converted or raw body, a path segment or a multipart part, as each parameter's annotation
 * says. Several methods share one endpoint, such as home/getProductList, order/getOrderList and
 * member/supply/update, and differ only in the parameters or body they send.
 */
package com.valtato.materials.net;

import com.valtato.materials.baseBean.IntBean;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.cart.bean.CartListBean;
import com.valtato.materials.ui.categorie.bean.ProductCategoryTreeBean;
import com.valtato.materials.ui.home.bean.AddresBean;
import com.valtato.materials.ui.home.bean.AdvertiseBean;
import com.valtato.materials.ui.home.bean.AlertInfoBean;
import com.valtato.materials.ui.home.bean.BjRelationBean;
import com.valtato.materials.ui.home.bean.BusinessDetailsListBean;
import com.valtato.materials.ui.home.bean.CategoryListBean;
import com.valtato.materials.ui.home.bean.CommentListBean;
import com.valtato.materials.ui.home.bean.GoodsBean;
import com.valtato.materials.ui.home.bean.GoodsDetailsBean;
import com.valtato.materials.ui.home.bean.HomeContentBean;
import com.valtato.materials.ui.home.bean.InvoiceBean;
import com.valtato.materials.ui.home.bean.InvoiceTitleBean;
import com.valtato.materials.ui.home.bean.MainBean;
import com.valtato.materials.ui.home.bean.MakeSureOederBean;
import com.valtato.materials.ui.home.bean.MyBjListBean;
import com.valtato.materials.ui.home.bean.NewBean;
import com.valtato.materials.ui.home.bean.NewListBean;
import com.valtato.materials.ui.home.bean.OrderBean;
import com.valtato.materials.ui.home.bean.ProjectBean;
import com.valtato.materials.ui.home.bean.ProjectCategoryListBean;
import com.valtato.materials.ui.home.bean.ProjectListBean;
import com.valtato.materials.ui.home.bean.QuickOrderBean;
import com.valtato.materials.ui.home.bean.ReturnBean;
import com.valtato.materials.ui.home.bean.SearchListBean;
import com.valtato.materials.ui.home.bean.SupplyCategoryListBean;
import com.valtato.materials.ui.home.bean.SupplyCollectionBean;
import com.valtato.materials.ui.home.bean.SupplyInfoBean;
import com.valtato.materials.ui.home.bean.SupplyUpdateBean;
import com.valtato.materials.ui.home.bean.TopicBean;
import com.valtato.materials.ui.home.bean.TopicInfoBean;
import com.valtato.materials.ui.home.bean.UploadFileBean;
import com.valtato.materials.ui.home.bean.UserBean;
import com.valtato.materials.ui.home.bean.XunjiaDetailsBean;
import com.valtato.materials.ui.login.bean.TokenBean;
import com.valtato.materials.ui.mine.bean.AboutFinanceBean;
import com.valtato.materials.ui.mine.bean.AboutUsBean;
import com.valtato.materials.ui.mine.bean.BillDetailBean;
import com.valtato.materials.ui.mine.bean.BillListBean;
import com.valtato.materials.ui.mine.bean.DeliveryPaperBean;
import com.valtato.materials.ui.mine.bean.HuanxinBean;
import com.valtato.materials.ui.mine.bean.OmsOrderBillBean;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.ui.mine.bean.OrderMoneyBean;
import com.valtato.materials.ui.mine.bean.OrderPdfBean;
import com.valtato.materials.ui.mine.bean.OrderProdcutBean;
import com.valtato.materials.ui.mine.bean.OrderProdcutBeanV2;
import com.valtato.materials.ui.mine.bean.ReadHistoryBean;
import com.valtato.materials.ui.mine.bean.SalesManagement;
import com.valtato.materials.ui.mine.bean.SalesManagementBean;
import com.valtato.materials.ui.mine.bean.SupplyListBean;
import com.valtato.materials.ui.mine.bean.SupplyListBeans;
import com.valtato.materials.ui.mine.bean.UploadReceiptBean;
import com.valtato.materials.ui.mine.bean.UserMemberBean;
import com.valtato.materials.ui.mine.bean.listProductBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    //获取验证码
    @GET("sso/getAuthCode")
    Flowable<NullBean> getAuthCode(@Query("telephone") String telephone);
   //模拟登陆
    @FormUrlEncoded
    @POST("sso/login")
    Flowable<TokenBean> getlogin(@Field("username") String username, @Field("password") String password);

    //注册
    @POST("sso/register")
    Flowable<TokenBean> getRegister(@Query("telephone") String telephone, @Query("authCode") String authCode);

    //微信登录
    @POST("sso/wxLogin")
    Flowable<TokenBean> wxlogin(@Query("openid") String openid);

    //微信注册（绑定手机号）
    @POST("sso/wxRegister")
    Flowable<TokenBean> wxRegister(@Query("authCode") String authCode, @Query("city") String city, @Query("headimgurl") String headimgurl,
                                   @Query("telephone") String telephone, @Query("nickname") String nickname, @Query("openid") String openid, @Query("sex") String sex);

    //会员中心
    @GET("sso/getMemberCenter")
    Flowable<UserMemberBean> getMemberCenter();
/*
获取消息
 */
    @GET("alert/getAlertInfo")
    Flowable<AlertInfoBean> getAlertInfo(@Query("id") long id);

    //获取消息列表

    @GET("alert/getAlertList")
    Flowable<NewBean> getAlertList();

    //全部删除

    @GET("alert/removeAll")
    Flowable<NullBean> getRemoveAll(@Query("type") int type);

    //顶部分类

    @GET("home/getAdvertiseList")
    Flowable<AdvertiseBean> getAdvertiseList(@Query("type") int type);

   //获取首页的推荐brand和帮你找

    @GET("home/content")
    Flowable<HomeContentBean> getContent();


    //今日推广和列表

    @POST("home/getProductList")
    Flowable<GoodsBean> getMainList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body MainBean bean);


    //产品列表(支持排序， 按销量，新品，价格）
    @POST("home/getProductList")
    Flowable<GoodsBean> getSearchProductList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body SearchListBean beanList);






   //购物车列表

    @GET("cart/getSupplyCartList")
    Flowable<CartListBean> getSupplyCartList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);



    /*
* 删除购物车
*
* @param ids 删除商品的id列表
* @return*/
    @POST("cart/delete")
    Flowable<NullBean> getdeleteCart(@Query("ids") List<Long> ids);

/*
* 获取购物车商品的数量
* */


    @POST("cart/getCartProductCount")
    Flowable<IntBean> getCartProductCount();

    /*
* 修改购物车商品的数量
* */
    @GET("cart/update/quantity")
    Flowable<NullBean> getQuantity(@Query("id") long id, @Query("quantity") int quantity);

    /*
* 修改购物车商品的规格
* */
    @POST("cart/update/attr")
    Flowable<NullBean> getUpdateAttr(@Body RequestBody requestBody);



    /*
* 添加购物车
* */
    @POST("cart/add")
    Flowable<NullBean> addcart(@Body RequestBody requestBody);

    //  更具产品分类的查询
    @POST("home/getProductList")
    Flowable<GoodsBean> getproductCategoryProductList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body CategoryListBean beanList);

  //  更具搜索的查询
    @POST("home/getProductList")
    Flowable<GoodsBean> getPromotionStatusProductList(@Body RequestBody requestBody);


    //    获取更新信息
    @GET("sso/info")
    Flowable<UserBean> getInfo();

    //   更新用户的信息
    @POST("sso/update")
    Flowable<NullBean> getUpdateUser(@Body RequestBody requestBody);

    //    密码的初始化
    @FormUrlEncoded
    @POST("sso/setPassword")
    Flowable<NullBean> setPassword(@Field("password") String password);

    //   密码的更新
    @FormUrlEncoded
    @POST("sso/updatePassword")
    Flowable<NullBean> updatePassword(@Field("telephone") String telephone, @Field("password") String password, @Field("authCode") String authCode);

    /*
     * 收货地址列表
     * */

    @GET("member/address/list")
    Flowable<AddresBean> getAddressList();
   //发票抬头列表
    @GET("invoiceTitle/list")
    Flowable<InvoiceBean>  getInvoiceTitleList();

   //修改地址
    @POST("member/address/update")
    Flowable<NullBean> getUpdate(@Query("id") long id, @Body AddresBean.DataBean address);

    /*
     * 删除收货地址
     * */
    @POST("member/address/delete")
    Flowable<NullBean> getDddressDelete(@Query("id") long id);

    /*
  * 更新所在城市
  * */

    @POST("sso/update/district")
    Flowable<NullBean> getDistrict(@Query("city") String city);

    /*
   * 添加收货地址
   * */
    @POST("member/address/add")
    Flowable<NullBean> getAddressAdd(@Body RequestBody requestBody);

    //    添加收藏
    @POST("member/collection/addProduct")
    Flowable<NullBean> addProduct(@Body RequestBody requestBody);


    //    删除收藏
    @POST("member/collection/deleteProduct")
    Flowable<NullBean> deleteProduct(@Query("productId") long id);

//    获取收藏夹的列表

    @GET("member/collection/listProduct")
    Flowable<listProductBean> getlistProduct();

    //   提交购物车订单的列表
    @POST("order/generateConfirmOrderByCart")
    Flowable<OrderBean> generateConfirmOrderByCart(@Query("ids") List<Long> ids);

    //直接购买提示订单订单的列表
    @POST("order/generateOrderByProduct")
    Flowable<MakeSureOederBean> generateOrderByProduct(@Body RequestBody requestBody);

    //   提交购物车订单
    @POST("order/generateOrderByCart")
    Flowable<ReturnBean> generateOrderByCart(@Body RequestBody requestBody);

    /*
         * 快速下单列表
         * */

    @POST("cart/getSupplyOrderItemList")
    Flowable<QuickOrderBean> getSupplyOrderItemList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body RequestBody body);

    /*
   * 我的关注商城列表
   * */
    @GET("supply/Attention/getSupplyList")
    Flowable<SupplyListBean>  getgetSupplyList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*
   * 关注/取消关注商城
   * */

    @POST("supply/Attention/add")
    Flowable<NullBean> getAttentionAdd(@Query("supplyId") long supplyId);

    /**
     * Pairs with getAttentionAdd above: both send only supplyId as a query parameter on a POST
     * with no body and map the reply to NullBean, so adding and deleting an attention entry differ
     * only in the path. For supplyId 42 this issues POST supply/Attention/delete?supplyId=42.
     * Because supplyId is a primitive long it can never be left out of the URL; a value of 0 is
     * sent as supplyId=0.
     */
    @POST("supply/Attention/delete")
    Flowable<NullBean> getAttentionDelete(@Query("supplyId") long supplyId);
   /*
   * 帮你找
   * */

    @GET("Xunjia/list")
    Flowable<MyBjListBean> getXunjiaList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


      /*
    * 我的询价单详情
    * */

    @GET("Xunjia/{id}")
    Flowable<XunjiaDetailsBean> getXunjia(@Path("id") long id);


    /**
     * Unlike getXunjia just above, which fills {id} from a long so that id 7 becomes GET Xunjia/7,
     * this call posts to the fixed path Xunjia/create and takes a raw RequestBody. Retrofit writes
     * that body exactly as given, with whatever media type and content the caller built into it,
     * and skips the converter. The field names and the JSON or form encoding are therefore set
     * entirely by the caller, and nothing in this interface checks them. The reply is mapped to
     * NullBean.
     */
    @POST("Xunjia/create")
    Flowable<NullBean> getCreateXunjia(@Body RequestBody requestBody);





      /*
* 我的发布商城出售详情
* */

    @GET("member/supply/getSupplyInfo")
    Flowable<SupplyInfoBean> getSupplyInfo();

         /*
* 商城分类
* */

    @GET("member/supply/getSupplyCategoryList")
    Flowable<SupplyCategoryListBean> getSupplyCategoryList();


     /*
* 商城类型
* */


    @GET("member/supply/getSupplyBusinessList")
    Flowable<SupplyCategoryListBean> getSupplyBusinessList();



    @Multipart
    @POST("minio/upload")
    Flowable<UploadFileBean> uploadFile(@Part MultipartBody.Part image);

    /**
     * Sends all eleven values as query parameters on a POST with no body, in parameter order, each
     * percent-encoded by Retrofit. The one primitive, categoryId, is always sent. A String passed
     * as null is dropped from the URL instead of being sent empty, so an empty string and null
     * produce different requests. For example, categoryId 3 with company "Shop" and every other
     * argument null gives member/supply/create?categoryId=3&company=Shop.
     */
    @POST("member/supply/create")
    Flowable<NullBean> create(@Query("categoryId") long categoryId, @Query("company") String company, @Query("nickname") String nickname, @Query("mobile") String mobile, @Query("authCode") String authCode, @Query("name") String name, @Query("address") String address,
                                  @Query("emall") String emall, @Query("business") String business, @Query("businessLicenseUrl") String businessLicenseUrl, @Query("otherImages") String otherImages);

    /*
* 我的发布供应信息修改
* */

    @POST("member/supply/update")
    Flowable<NullBean> update(@Query("id") long id, @Body SupplyUpdateBean categoryId);

    /**
     * Posts to the same member/supply/update endpoint as update above, with the same id query
     * parameter. The two methods differ only in which bean the converter serializes as the body:
     * SupplyUpdateBean there and SupplyCollectionBean here. The fields each bean declares decide
     * what that call carries, so changing one bean changes the request from its own method only.
     * Both methods must be edited together if the endpoint path changes.
     */
    @POST("member/supply/update")
    Flowable<NullBean> getSupplyCollection(@Query("id") long id, @Body SupplyCollectionBean body);

     /*
* 供应商的信息
* */

    @GET("member/supply/getSupplyInfo")
    Flowable<SupplyInfoBean> getSupplyInfoId(@Query("supplyId") long supplyId);

    //供应商的商品列表
    @GET("member/supply/getSupplyProduct")
    Flowable<BusinessDetailsListBean> getSupplyProduct(@Query("supplyId") long supplyId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    //获取项目列表

    @GET("project/getProjectList")
    Flowable<ProjectListBean> getProjectList(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);


    //获取项目分类列表

    @GET("project/getProjectCategoryList")
    Flowable<ProjectCategoryListBean> getProjectCategoryList();

    //新建项目

    @POST("project/create")
    Flowable<NullBean> getProjectCreate(@Body RequestBody requestBody);

    //删除项目
    @POST("project/delete")
    Flowable<NullBean> getProjectDelete(@Query("id") long id);

    //更新项目

    @POST("project/update")
    Flowable<NullBean> getProjectUpdate(@Query("id") long id,@Body ProjectBean body);


    //根据订单id获取订单列表

    @POST("order/getOrderList")
    Flowable<OrderListBean> getOrderIdList(@Query("orderId") long orderId);


    //为订单添加项目
    @POST("order/updateOrderProject")
    Flowable<NullBean> updateOrderProject(@Query("projectId") long projectId,@Query("ids") List<Long> ids);
    //商城列表
   @GET("member/supply/list")
   Flowable<SupplyListBeans> getSupplyList(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);


     //首页的对应项目的总金额

    @POST("order/getProjectAmount")
    Flowable<NullBean> getProjectAmount(@Query("projectId") long id);

    //添加评论
    @POST("member/Comment/add ")
    Flowable<NullBean> getCommentAdd(@Body RequestBody requestBody);


    //获取评论列表
    @GET("member/Comment/list")
    Flowable<CommentListBean> getComment(@Query("prodcutId") Long prodcutId);

  //添加发票抬头
    @POST("invoiceTitle/create")
    Flowable<NullBean> getAddInvoiceTitle(@Body RequestBody requestBody);

// 根据id发票抬头

    @GET("invoiceTitle/getItem")
    Flowable<InvoiceTitleBean> getInvoiceTitle(@Query("id") long id);

  //   客户统计
    @POST("sso/getOrderStatic")
    Flowable<OrderProdcutBeanV2> getOrderStatic(@Body RequestBody requestBody);
  //   商品客户排行榜
    @POST("sso/getOrderProdcutList")
    Flowable<OrderProdcutBean> getOrderProdcutList(@Body RequestBody requestBody);
  //   商品总金额统计
    @POST("sso/getOrderMoneyStatic")
    Flowable<OrderMoneyBean> getOrderMoneyStatic(@Body RequestBody requestBody);


    /*
* 获取订单列表
* */


    @POST("order/getOrderList")
    Flowable<OrderListBean> getOrderList();



     /*
* 更性订单状态
* */


    @POST("order/updateBillStatus")
    Flowable<NullBean> getUpdateBillStatus(@Query("billId") long billId, @Body OmsOrderBillBean id);

    /*
* 根据项目获取订单列表
* */
    @POST("order/getOrderList")
    Flowable<OrderListBean> getOrderList(@Query("projectId") long projectId);

    //有关平台
    @GET("home/getAboutYcc")
    Flowable<AboutFinanceBean> getAboutYcc();

    //关于我们
    @GET("home/getAboutUs")
    Flowable<AboutUsBean> getAboutUs();


    //应用认证
    @GET("home/getAppAccredit")
    Flowable<AboutFinanceBean> getAppAccredit();

    /*
     * 查询商品详情
     * */

    @GET("home/getProductDetail")
    Flowable<GoodsDetailsBean> getProductDetail(@Query("productId") long productId);

    //热点新闻
    @GET("home/getTopicList")
    Flowable<TopicBean> getTopicList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //获取推荐话题
    @GET("home/getTopicInfo")
    Flowable<TopicInfoBean> getTopicInfo(@Query("id") long id);

    //商品分类树
    @GET("home/getProductCategoryTree")
    Flowable<ProductCategoryTreeBean> getProductCategoryTree();

    //消息列表
    @GET("alert/getList")
    Flowable<NewListBean> getList(@Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * One of four getOrderList overloads, and one of six methods in total that post to
     * order/getOrderList. Java picks the overload by argument count and types. getOrderList()
     * sends no parameters, the one-argument form sends projectId, and the three-int form sends
     * isPage, pageNum and pageSize. This four-int form adds status in front. For example,
     * getOrderList(2, 1, 1, 10) issues order/getOrderList?status=2&isPage=1&pageNum=1&pageSize=10.
     * The three-int and four-int forms both take only ints, so adding or dropping an argument
     * changes the names the values are sent under.
     */
    @POST("order/getOrderList")
    Flowable<OrderListBean> getOrderList(@Query("status") int status, @Query("isPage") int isPage, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //待发布询价单列表
    @GET("xunjiaRelation/list")
    Flowable<BjRelationBean> getXunjiaRelation(@Query("sourceId") long sourceId, @Query("status") int status);

    //获取账单列表
    @POST("order/getBillList")
    Flowable<BillListBean> getBillList(@Query("status") int status, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //获取账单详情
    @POST("order/billDetail")
    Flowable<BillDetailBean> getBillDetail(@Query("billId") long billId);

    //自提单
    @POST("order/getOrderList")
    Flowable<OrderListBean> getOrderList(@Query("isPage") int isPage, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //查看历史判读数据
    @GET("member/readHistory/list")
    Flowable<ReadHistoryBean> getReadHistory();

    //删除阅读记录
    @POST("member/readHistory/delete")
    Flowable<NullBean> getDeleteReadHistory(@Query("ids") List<String> ids);

    //创建小票
    @POST("order/createOrderPdf")
    Flowable<OrderPdfBean> getCreateOrderPdf(@Body RequestBody requestBody);


    //创建自提小票
    @POST("order/createDeliveryPdf")
    Flowable<OrderPdfBean> getCreateDeliveryPdf(@Body RequestBody requestBody);

    //自提单详情
    @POST("order/deliveryPaper")
    Flowable<DeliveryPaperBean> getDeliveryPaper(@Query("orderId") long orderId);

    //删除自提单的图片
    @POST("/order/deleteDeliveryPaper/{orderId}")
    Flowable<NullBean> getDleteDeliveryPaper(@Path("orderId") long orderId);

    /*
     * 获取销售管理
     * */
    @POST("order/getSailStatic")
    Flowable<SalesManagementBean> getSailStatic(@Body SalesManagement body, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //获取订单的详情列表
    @POST("order/getOrderList")
    Flowable<OrderListBean> getOrderIdLists(@Query("orderId") long orderId,@Query("memberAlertId") long memberAlertId);

    //再次下单
    @POST("order/reOrder")
    Flowable<NullBean> getReOrder(@Query("ids") List<Long> ids);

//    快速签收
    @POST("order/signPost")
    Flowable<NullBean>getSignPost(@Query("orderId") long id, @Body UploadReceiptBean uploadReceiptBean);

    //  确认收货
    @POST("order/receivePost")
    Flowable<NullBean>  getReceivePostOrder (@Query("orderId") long id);

    //关于金融
    @GET("home/getAboutFinance")
    Flowable<AboutFinanceBean>  getAboutFinance ();

    //获取环心
    @GET("sso/IMlogin")
    Flowable<HuanxinBean> getIMlogin();

    //退出环心
    @GET("sso/IMlogout")
    Flowable<NullBean> getIMlogout();


    /*
     * 取消订单
     * */
    @POST("order/cancelOrder")
    Flowable<NullBean> getCancelOrder (@Query("orderId") long orderId);


}
