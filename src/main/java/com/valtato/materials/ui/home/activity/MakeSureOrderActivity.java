/*
 * Shows an order confirmation screen and submits the order in one of three modes chosen by the
 * "type" extra: 0 buys one product passed in the intent, 1 confirms cart items by their ids, and 2
 * rebuys the first item of a past order. initData fills the form and asks the presenter for
 * addresses, cart totals and projects. The public methods that take response beans then write the
 * shared fields memberReceiveAddressId, projectId and invoiceId and the address views. onResume
 * reloads invoice titles, the invoice dialog saves a new title and reloads them again, and pickers
 * started with request codes 300 and 301 report back through onActivityResult. The submit button
 * checks these fields for the current mode, asks for confirmation and calls the presenter. Four
 * inner adapters draw supplier rows that each hold a nested list of items.
 */
package com.valtato.materials.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.home.adapter.MakeSureOrderAdapters;
import com.valtato.materials.ui.home.bean.AddresBean;
import com.valtato.materials.ui.home.bean.GoodsDetailsBean;
import com.valtato.materials.ui.home.bean.InvoiceBean;
import com.valtato.materials.ui.home.bean.InvoiceTitleBean;
import com.valtato.materials.ui.home.bean.MakeSureOederBean;
import com.valtato.materials.ui.home.bean.OrderBean;
import com.valtato.materials.ui.home.bean.ProjectListBean;
import com.valtato.materials.ui.home.bean.ProvinceBean;
import com.valtato.materials.ui.home.bean.ReturnBean;
import com.valtato.materials.ui.home.presenter.MakeSureOrderPresenter;
import com.valtato.materials.ui.mine.activity.MyOrderActivity;
import com.valtato.materials.ui.mine.activity.ShippingAddressActivity;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.util.BigDecimalUtils;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.flowlayout.FlowLayout;
import com.valtato.materials.widget.flowlayout.TagAdapter;
import com.valtato.materials.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Several presenter replies write the same fields. The last reply to run decides which address and
 * project are shown and later submitted.
 */
public class MakeSureOrderActivity extends BaseActivity<MakeSureOrderPresenter> {

	@BindView(R.id.rl_left)
	RelativeLayout rl_left;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.address)
	TextView address;//地址
	@BindView(R.id.mobilePhone)
	TextView mobilePhone;//手机
	@BindView(R.id.names)
	TextView names;//姓名
	
	@BindView(R.id.shippingAddress)
	LinearLayout shippingAddress;//已设置地址
	@BindView(R.id.noAddress)
	LinearLayout noAddress;//未设置地址

	@BindView(R.id.receiverType_tv)
	TextView receiverType_tv;//收货方式
	@BindView(R.id.receiverType_ll)
	LinearLayout receiverType_ll;//收货方式

	@BindView(R.id.invoice)
	LinearLayout invoice;//发票抬头
	@BindView(R.id.invoice_tv)
	TextView invoice_tv;//发票抬头

	@BindView(R.id.project)
	LinearLayout project;//项目
	@BindView(R.id.project_tv)
	TextView project_tv;//项目

	@BindView(R.id.noteTv)
	TextView noteTv;//备注

	@BindView(R.id.recycler_view)
	RecyclerView recycler_view;

	@BindView(R.id.totalAmount)
	TextView totalAmount;
	@BindView(R.id.expectedDeliveryTv)
	TextView expectedDeliveryTv;
	@BindView(R.id.ok)
	LinearLayout ok;//提交

	/**
	 * pvOptions is the delivery-method picker that initOptionPicker builds during initData.
	 */
	private OptionsPickerView pvOptions,pvOptions2;//收货方式 所在项目
	/**
	 * Rebuilt by receiverType(). A picker position equals the option id: 0 for self pickup and 1
	 * for logistics.
	 */
	private ArrayList<ProvinceBean> options1Items;// 收货方式
	
	/**
	 * Empty or null means no address has been chosen, and submit refuses that. Any other value
	 * goes through Long.parseLong at submit, so it must hold a numeric id.
	 */
	private String memberReceiveAddressId;//地址

	/**
	 * The string "0" stands for no invoice title. getInvoiceTitleList and showInvoiceDialog
	 * replace it with the id of the first saved title.
	 */
	private String invoiceId="0";//发票抬头
	/**
	 * 3 is the not-chosen value that submit checks for. initData sets 1 and the picker sets 0 or
	 * 1.
	 */
	private int receiverType=3;//收货方式 0自提1物流
	/**
	 * For type 0, submit treats null, empty or "0" as no project and refuses. Types 1 and 2 send
	 * "0" unchanged.
	 */
	private String projectId="0";//所在项目

	/**
	 * Only the cart submit sends payType.
	 */
	private int payType = 3;//订单的支付方式

	private int type = 0;//0立即购买1购物车2再次购买
	/**
	 * Cart ids as strings from the "longList" extra. Only the type 1 paths read this list, and it
	 * stays null when the launcher did not put one.
	 */
	private List<String> longList =new ArrayList<>();
	/**
	 * Cart ids converted to Long for the single confirm request that initData sends.
	 */
	private List<Long>  longLists=new ArrayList<>();//购物车
	private List<Long>  longListss=new ArrayList<>();//购物车

	/**
	 * price and quantity drive both the displayed total and the single-product order request for
	 * types 0 and 2.
	 */
	private String price;
	private String productAttr;
	private String productId;
	private String productPic;
	private String productSkuId;
	private int quantity;
	GoodsDetailsBean.DataBean dataBean;
	private String spDataStr;
	private String supplyName;
	private String productName;

	/**
	 * Past order for type 2, read from the "dataBean" extra.
	 */
	OrderListBean.DataBean.ListBean orderBean;
	OrderListBean.DataBean.ListBean dataBeans;

	int defaultStatus;
	/**
	 * Sets up the form from the intent, with defaults written before the mode branch so every mode
	 * starts on logistics and the same invoice label. Whatever the mode, it ends by building the
	 * delivery picker, showing the default delivery time and requesting projects.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		tv_title.setText("确定订单");
		type = getIntent().getIntExtra("type",0);//0立即购买1购物车2再次购买
		// Only the type 1 branch reads this list.
		longList = getIntent().getStringArrayListExtra("longList");//购物车数据


		receiverType_tv.setText("物流");
		invoice_tv.setText("专票");
		// Matches the "物流" label set just above. The picker in initOptionPicker can later change
		// it to 0.
		receiverType = 1;
		if (type==0){//立即购买
			receiverType = 1;
			price = getIntent().getStringExtra("price");
			productAttr = getIntent().getStringExtra("productAttr");
			productId = getIntent().getStringExtra("productId");
			productPic = getIntent().getStringExtra("productPic");
			productSkuId = getIntent().getStringExtra("productSkuId");
			projectId = getIntent().getStringExtra("projectId");
			// quantity arrives as a string here; the launchers put it as a string.
			quantity = Integer.parseInt(StringUtil.numTrim(getIntent().getStringExtra("quantity")));
			// The "dataBean" key holds a goods detail bean here but an order list item for type 2.
			// The cast only succeeds when the launcher put the matching type.
			dataBean = (GoodsDetailsBean.DataBean) getIntent().getSerializableExtra("dataBean");
			spDataStr = getIntent().getStringExtra("spDataStr");
			supplyName = getIntent().getStringExtra("supplyName");
			productName = getIntent().getStringExtra("productName");
			// getAddressList shows the first address from this reply. The project reply requested
			// at the end of initData may then replace it with a project's address.
			getP().getAddressList();
			// The total is price times quantity via BigDecimalUtils.mul, with 2 as its last
			// argument. For example, "12.5" and 3 multiply to 37.5.
			totalAmount.setText("¥"+ BigDecimalUtils.mul(price,""+quantity,2));

			recycler_view.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
			DividerItemDecoration itemDecoration = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
			itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
			// Without this guard, each time the list is set up another divider would be stacked on
			// top of the existing one.
			if (recycler_view.getItemDecorationCount()==0){
				recycler_view.addItemDecoration(itemDecoration);
			}
			// Single-product rows come from the separate MakeSureOrderAdapters class, built only
			// from the intent extras.
			MakeSureOrderAdapters makeSureOrderAdapter = new MakeSureOrderAdapters(context,dataBean,spDataStr,String.valueOf(price),""+quantity,productPic,supplyName,productName);
			recycler_view.setAdapter(makeSureOrderAdapter);
			recycler_view.setHasFixedSize(true);
			recycler_view.setNestedScrollingEnabled(false);
		}else if (type==1){//购物车
			receiverType = 1;
			// Each string id becomes a Long. A non-numeric id throws NumberFormatException here,
			// before any request is sent.
			for (int i = 0; i < longList.size(); i++) {
				longLists.add(Long.valueOf(longList.get(i)));
			}
			// The reply arrives in generateConfirmOrderByCart, which fills the total, the default
			// address and the supplier rows.
			getP().generateConfirmOrderByCart(longLists);//确定订单

		}else if (type==2){//再次购买
			receiverType = 1;
			// This cast throws if the extra is not an order list item.
			orderBean = (OrderListBean.DataBean.ListBean) getIntent().getSerializableExtra("dataBean");
			memberReceiveAddressId="";//暂无地址id
			if (!StringUtil.isEmpty(memberReceiveAddressId)){
				shippingAddress.setVisibility(View.VISIBLE);
				noAddress.setVisibility(View.GONE);
			}else {
				shippingAddress.setVisibility(View.GONE);
				noAddress.setVisibility(View.VISIBLE);
			}
			// Rebuy reads only the first item of the first supplier for the submitted product; the
			// list shows that item only.
			price = orderBean.getSupplyList().get(0).getOrderItemList().get(0).getProductPrice();
			productAttr = orderBean.getSupplyList().get(0).getOrderItemList().get(0).getProductAttr();
			productId = String.valueOf(orderBean.getSupplyList().get(0).getOrderItemList().get(0).getProductId());
			productPic = orderBean.getSupplyList().get(0).getOrderItemList().get(0).getProductPic();
			productSkuId = String.valueOf(orderBean.getSupplyList().get(0).getOrderItemList().get(0).getProductSkuId());
			// The quantity text goes through StringUtil.numTrim before Integer.parseInt, the same
			// as the intent quantity in type 0. A result that is not an integer throws
			// NumberFormatException.
			quantity = Integer.parseInt(StringUtil.numTrim(orderBean.getSupplyList().get(0).getOrderItemList().get(0).getProductQuantity()));
			// The name, phone and address shown come from the past order, but
			// memberReceiveAddressId stays empty. Submit therefore needs an address picked, or one
			// supplied by a project, before it will send.
			names.setText(""+orderBean.getReceiverName());
			mobilePhone.setText(""+orderBean.getReceiverPhone());
			address.setText(orderBean.getReceiverProvince()+orderBean.getReceiverCity()+orderBean.getReceiverRegion()+"  "+orderBean.getReceiverDetailAddress());
			// With no province, only the detail address is shown, after two spaces. Otherwise
			// province, city and region are joined in front of it.
			if (StringUtil.isEmpty(orderBean.getReceiverProvince())){
				address.setText("  "+orderBean.getReceiverDetailAddress());
			}else {
				address.setText(orderBean.getReceiverProvince()+orderBean.getReceiverCity()+orderBean.getReceiverRegion()+"  "+orderBean.getReceiverDetailAddress());
			}
			totalAmount.setText("¥"+ BigDecimalUtils.mul(price,""+quantity,2));

			recycler_view.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
			DividerItemDecoration itemDecoration = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
			itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
			if (recycler_view.getItemDecorationCount()==0){
				recycler_view.addItemDecoration(itemDecoration);
			}
			// The rebuy lists are built over the whole supplier list, but the adapters draw only
			// the first supplier and its first item.
			OnceAgainAdapters onceAgainAdapter = new OnceAgainAdapters(context,orderBean.getSupplyList());
			recycler_view.setAdapter(onceAgainAdapter);
			recycler_view.setHasFixedSize(true);
			recycler_view.setNestedScrollingEnabled(false);
		}

		// Builds pvOptions now, so the delivery picker exists before any tap can ask for it.
		receiverType();//收货方式
		expectedDeliveryTv.setText("尽快送达");
		// getProjectList handles the reply and may overwrite projectId and the shown address with
		// those of the first project.
		getP().getProjectList(0,100);//项目选择
	}

	/**
	 * Runs after initData on first start, and again on each return from the address or project
	 * picker, so invoice data is fetched again every time. The list reply resets invoiceId to the
	 * first saved title.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getP().getInvoiceTitleList();//查询所有发票抬头 弹窗
		getP().getInvoiceTitle();//查询发票抬头信息
	}

	/**
	 * 收货地址列表 取第一条显示,没有则显示无地址
	 * @param list
	 */
	public void getAddressList(List<AddresBean.DataBean> list) {
		// Only the first address is used; with two addresses, the second is ignored. A non-empty
		// list does not touch panel visibility, while an empty list clears the id and shows the
		// no-address panel.
		if (list.size()>0){
			memberReceiveAddressId = String.valueOf(list.get(0).getId());
			names.setText(""+list.get(0).getName());
			mobilePhone.setText(""+list.get(0).getPhoneNumber());
			address.setText(list.get(0).getProvince()+list.get(0).getCity()+list.get(0).getRegion()+"  "+list.get(0).getDetailAddress());
		}else {
			memberReceiveAddressId="";
			if (!StringUtil.isEmpty(memberReceiveAddressId)){
				shippingAddress.setVisibility(View.VISIBLE);
				noAddress.setVisibility(View.GONE);
			}else {
				shippingAddress.setVisibility(View.GONE);
				noAddress.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 地址选择返回处理
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//收货地址
		if (requestCode == 300 || requestCode == 301) {
			// Code 300 comes from the address picker and code 301 from the project picker; any
			// other code is ignored. A null data clears the address id and shows the no-address
			// panel, which blocks submit until an address is chosen.
			if (data!=null){
				noAddress.setVisibility(View.GONE);
				shippingAddress.setVisibility(View.VISIBLE);
				// Only the project picker (301) returns a project; the address picker keeps it.
				if (requestCode == 301) {
					projectId = data.getStringExtra("projectId");
					project_tv.setText(""+data.getStringExtra("projectName"));
				}
				// Both codes take the address from the extras. A missing extra leaves the id null,
				// which submit treats as no address.
				memberReceiveAddressId = data.getStringExtra("memberReceiveAddressId");
				names.setText(""+data.getStringExtra("names"));
				mobilePhone.setText(""+data.getStringExtra("mobilePhone"));
				// With no province, only the detail address is shown. Otherwise province, city and
				// region come before two spaces and the detail address.
				if (StringUtil.isEmpty(data.getStringExtra("province"))){
					address.setText(""+data.getStringExtra("detailAddress"));
				}else {
					address.setText(data.getStringExtra("province") + data.getStringExtra("city") + data.getStringExtra("region") + "  " + data.getStringExtra("detailAddress"));
				}
			}else {
				memberReceiveAddressId = "";
				noAddress.setVisibility(View.VISIBLE);
				shippingAddress.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * 下单返回处理 成功后跳转订单详情
	 * @param makeSureOederBean
	 */
	public void generateOrderByProduct(MakeSureOederBean makeSureOederBean) {
		// Handles the reply for types 0 and 2. Status 200 opens order details for the new order
		// id, passing 4, and closes this screen; any other status only shows the server message.
		if (makeSureOederBean.getStatus()==200){
			ToastUtil.showShortToast("提交成功");
			OrderDetailsActivity.toOrderDetailsActivity(context,4,""+makeSureOederBean.getData().getOrder().getId());
			finish();
		}else {
			ToastUtil.showShortToast(""+makeSureOederBean.getMessage());
		}
	}

	/**
	 * 1.购物车
	 * @param orderBean
	 */
	public void generateConfirmOrderByCart(OrderBean orderBean) {
		// The total comes straight from the server and is not computed here. Only an address with
		// defaultStatus 1 is applied, the first such one because of the break. If no address is
		// default, the address fields keep what they held before.
		if(orderBean.getStatus()==200){
			totalAmount.setText("¥"+orderBean.getData().getTotalAmount());
			if (!StringUtil.isEmpty(orderBean.getData().getMemberReceiveAddressList())){
				if (orderBean.getData().getMemberReceiveAddressList().size()>0){
					for (int i = 0; i < orderBean.getData().getMemberReceiveAddressList().size(); i++) {
						if (orderBean.getData().getMemberReceiveAddressList().get(i).getDefaultStatus()==1){
							memberReceiveAddressId = String.valueOf(orderBean.getData().getMemberReceiveAddressList().get(i).getId());
							names.setText(""+orderBean.getData().getMemberReceiveAddressList().get(i).getName());
							mobilePhone.setText(""+orderBean.getData().getMemberReceiveAddressList().get(i).getPhoneNumber());
							if (StringUtil.isEmpty(orderBean.getData().getMemberReceiveAddressList().get(i).getProvince())){
								address.setText(""+orderBean.getData().getMemberReceiveAddressList().get(i).getDetailAddress());
							}else {
								address.setText(orderBean.getData().getMemberReceiveAddressList().get(i).getProvince()+orderBean.getData().getMemberReceiveAddressList().get(i).getCity()+orderBean.getData().getMemberReceiveAddressList().get(i).getRegion()+"  "+orderBean.getData().getMemberReceiveAddressList().get(i).getDetailAddress());
							}
							break;
						}
					}
				}else {
					noAddress.setVisibility(View.GONE);
					shippingAddress.setVisibility(View.VISIBLE);
				}
			}else {
				noAddress.setVisibility(View.GONE);
				shippingAddress.setVisibility(View.VISIBLE);
			}

			// The list setup matches the other modes, but with the cart supplier adapter over the
			// reply's supplier list.
			recycler_view.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
			DividerItemDecoration itemDecoration = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
			itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
			if (recycler_view.getItemDecorationCount()==0){
				recycler_view.addItemDecoration(itemDecoration);
			}
			MakeSureOrderAdapter makeSureOrderAdapter = new MakeSureOrderAdapter(context,orderBean.getData().getSuplyCartList());
			recycler_view.setAdapter(makeSureOrderAdapter);
			recycler_view.setHasFixedSize(true);
			recycler_view.setNestedScrollingEnabled(false);
		}
	}

	/**
	 * 1.购物车
	 * 2.返回200跳转 我的订单
	 * @param returnBean
	 */
	public void generateOrderByCart(ReturnBean returnBean) {
		// On 200 the server message is shown and the order list opens with 0, 1 and 0, while this
		// screen stays open. Any other status shows nothing.
		if (returnBean.getStatus()==200){
			ToastUtil.showShortToast(""+returnBean.getMessage());
			MyOrderActivity.toMyOrderActivity(context,0,1,0);
		}
	}


	/**
	 * Starts as an empty bean, not null, so the invoice dialog can open before getInvoiceTitle has
	 * answered.
	 */
	InvoiceTitleBean.DataBean invoiceTitleBean = new InvoiceTitleBean.DataBean();
	/**
	 * Empty until getInvoiceTitleList replaces it. The invoice dialog fills its fields from the
	 * first entry.
	 */
	List<InvoiceBean.DataBean.ListBean> invoiceTitleList = new ArrayList<>();

	private ArrayList<ProvinceBean> options1Items2 = new ArrayList<>();// 所在项目

	/**
	 *
	 * @param dataBean 发票抬头用
	 */
	public void getInvoiceTitle(InvoiceTitleBean.DataBean dataBean) {
		// Replaces the bean from which the invoice dialog reads its three option strings.
		invoiceTitleBean = dataBean;
		StringUtil.convertStrToArray(invoiceTitleBean.getType());
	}

	/**
	 *
	 * @param dataBean
	 */
	public void getInvoiceTitleList(List<InvoiceBean.DataBean.ListBean> dataBean) {

		// Keeps the list for the dialog and sets invoiceId from the first entry. It falls back to
		// "0" when the list is empty or that entry has no id.
		invoiceTitleList = dataBean;
		if (invoiceTitleList.size()>0){
			if (!StringUtil.isEmpty(invoiceTitleList.get(0).getId())){
				invoiceId = String.valueOf(invoiceTitleList.get(0).getId());//最近发票抬头id
			}else {
				invoiceId = "0";//最近发票抬头id
			}
		}else {
			invoiceId = "0";
		}
	}


	/**
	 *
	 * @param projectListBean
	 */
	public void getProjectList(List<ProjectListBean.DataBean.ListBean> projectListBean) {
		// Only the first project counts. If it carries an address, that project and its address
		// become the current choice and replace any address set earlier. If it has no address, or
		// the list is empty, the address id is cleared and the no-address panel shows, while
		// projectId keeps its earlier value.
		if (projectListBean.size()>0){
			if (!StringUtil.isEmpty(projectListBean.get(0).getAddress())){
				noAddress.setVisibility(View.GONE);
				shippingAddress.setVisibility(View.VISIBLE);
				projectId = String.valueOf(projectListBean.get(0).getId());//所在项目
				project_tv.setText(""+projectListBean.get(0).getName());
				memberReceiveAddressId = String.valueOf(projectListBean.get(0).getAddress().getId());
				names.setText(""+projectListBean.get(0).getAddress().getName());
				mobilePhone.setText(""+projectListBean.get(0).getAddress().getPhoneNumber());
				address.setText(projectListBean.get(0).getAddress().getProvince()+projectListBean.get(0).getAddress().getCity()+projectListBean.get(0).getAddress().getRegion()+"  "+projectListBean.get(0).getAddress().getDetailAddress());
				if (StringUtil.isEmpty(projectListBean.get(0).getAddress().getProvince())){
					address.setText(""+projectListBean.get(0).getAddress().getDetailAddress());
				}else {
					address.setText(projectListBean.get(0).getAddress().getProvince()+projectListBean.get(0).getAddress().getCity()+projectListBean.get(0).getAddress().getRegion()+"  "+projectListBean.get(0).getAddress().getDetailAddress());
				}
			}else {
				shippingAddress.setVisibility(View.GONE);
				noAddress.setVisibility(View.VISIBLE);
				memberReceiveAddressId = "";
			}
		}else {
			shippingAddress.setVisibility(View.GONE);
			noAddress.setVisibility(View.VISIBLE);
			memberReceiveAddressId = "";
		}
	}



	@OnClick({R.id.rl_left,R.id.noteTv,R.id.expectedDelivery,R.id.ok,R.id.invoice,R.id.shippingAddress,R.id.noAddress,R.id.project})
	public void OnClick(View view){
		// One handler serves every id listed in @OnClick, and the switch routes by view id.
		switch (view.getId()){
			case R.id.expectedDelivery://预计送达
				DialogUtil.showTimeDialog(context, new DialogUtil.DialogConfirmsClickLisenter() {
					@Override
					public void confirm(String time,String date) {
						// The picked time text replaces the default set in initData.
						expectedDeliveryTv.setText(""+time);
					}
				});
				break;
			case R.id.project://所在项目
				// Opens the project picker with request code 301; its result also carries the
				// project's address.
				MyProjectActivity.toMyProjectActivity(context,301,1);
				break;
			case R.id.invoice://发票抬头
				// Passes the current invoice fields, which hold the empty starting objects until
				// the invoice replies arrive.
				showInvoiceDialog(context,invoiceTitleBean,invoiceTitleList);
				break;
			case R.id.receiverType://收货方式
				pvOptions.show();
				break;
			case R.id.rl_left:
				finish();
				break;
			case R.id.shippingAddress://地址
				// Request code 300 sends the chosen address back to onActivityResult, which takes
				// only the address fields.
				ShippingAddressActivity.toShippingAddressActivity(context,300,0);
				break;
			case R.id.noAddress://地址
				ShippingAddressActivity.toShippingAddressActivity(context,300,0);
				break;
			case R.id.ok://提交
				if (type==0){//立即购买
					// Checks run in order and stop at the first failure with a toast: address,
					// delivery method, project, then delivery time.
					if (StringUtil.isEmpty(memberReceiveAddressId)){
						ToastUtil.showShortToast("选择收货地址");
						return;
					}
					if (receiverType==3){
						ToastUtil.showShortToast("选择收货方式");
						return;
					}
					// Null or empty becomes "0" first, so the equals call below cannot throw and
					// the missing project is reported instead.
					if (StringUtil.isEmpty(projectId)){
						projectId="0";
					}
					if (projectId.equals("0")){
						ToastUtil.showShortToast("选择项目类型");
						return;
					}
					// initData fills this field with a default, so it is empty only if the time
					// dialog sent back empty text.
					if (StringUtil.isEmpty(expectedDeliveryTv.getText().toString())){
						ToastUtil.showShortToast("选择预计送达时间");
						return;
					}

					// Nothing is sent until the user confirms the price notice; cancel does
					// nothing.
					DialogUtil.dialogText(context, "当前商品价格仅供参考，最终成交价等待商家联系确认之后安排发货", new DialogUtil.DialogClickLisenters() {
						@Override
						public void confirm() {
							// Numbers are parsed only here. A null or non-numeric price, product
							// id or SKU id from the intent throws at this point.
							getP().generateOrderByProduct(invoiceId,Long.parseLong(memberReceiveAddressId),Double.parseDouble(price),productAttr,Long.parseLong(productId),productPic,Long.parseLong(productSkuId),projectId,quantity,receiverType,expectedDeliveryTv.getText().toString(),noteTv.getText().toString());
						}
						@Override
						public void cancel() {
						}
					});

				}else if (type==1){//购物车
					// Rebuilt on every tap, so a second tap does not send the ids twice.
					longListss.clear();
					for (int i = 0; i < longList.size(); i++) {
						longListss.add(Long.valueOf(longList.get(i)));
					}

					// Unlike type 0, the cart path does not check for a project or a delivery
					// time.
					if (StringUtil.isEmpty(memberReceiveAddressId)){
						ToastUtil.showShortToast("选择收货地址");
						return;
					}
					if (StringUtil.isEmpty(receiverType)){
						ToastUtil.showShortToast("选择收货方式");
						return;
					}
					// "0" is not rejected here, so a cart order can go out without a project.
					if (StringUtil.isEmpty(projectId)){
						projectId="0";
					}
					DialogUtil.dialogText(context, "当前商品价格仅供参考，最终成交价等待商家联系确认之后安排发货", new DialogUtil.DialogClickLisenters() {
						@Override
						public void confirm() {
							// The cart submit sends the ids, invoice, address, payType, project
							// and delivery method. It sends no note and no delivery time.
							getP().generateOrderByCart(longListss,invoiceId,Long.valueOf(memberReceiveAddressId),payType,projectId,receiverType);
						}
						@Override
						public void cancel() {

						}
					});

				}else if (type==2){//再次购买
					// Rebuy checks only the address and the delivery method. Since initData leaves
					// the address id empty, the user must pick an address, or have one supplied by
					// a project, first.
					if (StringUtil.isEmpty(memberReceiveAddressId)){
						ToastUtil.showShortToast("选择收货地址");
						return;
					}
					if (receiverType==3){
						ToastUtil.showShortToast("选择收货方式");
						return;
					}
					if (StringUtil.isEmpty(projectId)){
						projectId="0";
					}

					DialogUtil.dialogText(context, "当前商品价格仅供参考，最终成交价等待商家联系确认之后安排发货", new DialogUtil.DialogClickLisenters() {
						@Override
						public void confirm() {
							// Rebuy submits the one item read in initData, the only item listed.
							getP().generateOrderByProduct(invoiceId,Long.parseLong(memberReceiveAddressId),Double.parseDouble(price),productAttr,Long.parseLong(productId),productPic,Long.parseLong(productSkuId),projectId,quantity,receiverType,expectedDeliveryTv.getText().toString(),noteTv.getText().toString());
						}
						@Override
						public void cancel() {

						}
					});

				}

				break;

		}

	}

	//收货方式
	public void receiverType() {
		// Each call creates both options again and rebuilds the picker, so pvOptions is replaced
		// every time.
		options1Items = new ArrayList<>();
		options1Items.add(new ProvinceBean(0L,"自提", "描述部分", "其他数据"));
		options1Items.add(new ProvinceBean(1L,"物流", "描述部分", "其他数据"));
		initOptionPicker();
	}

	/**
	 * 收货方式
	 */
	private void initOptionPicker() {

		// The select listener maps the chosen position to the option's id. Position 0 gives
		// receiverType 0 (自提) and position 1 gives 1 (物流), and the picked label is shown.
		pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				String tx = options1Items.get(options1).getPickerViewText();
				receiverType_tv.setText(tx);
				receiverType = (int) options1Items.get(options1).getId();
			}
		}).setCancelText("取消")
				.setSubmitText("确定")
				.setTitleText("收货方式")
				.setContentTextSize(20)
				.setDividerColor(0xFFCCCCCC)
				.setSelectOptions(0, 1)
				.setBgColor(0xFFFFFFFF)
				.setTitleBgColor(0xFFFFFFFF)
				.setTitleColor(getResources().getColor(R.color.color_33))
				.setCancelColor(getResources().getColor(R.color.color_ff8c00))
				.setSubmitColor(getResources().getColor(R.color.color_ff8c00))
				.setTextColorCenter(0xFFCCCCCC)
				.isRestoreItem(true)
				.isCenterLabel(false)
				.setOutSideColor(0x00000000)
				.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
					@Override
					public void onOptionsSelectChanged(int options1, int option2, int options3) {
					}
				}).build();

		// Sets the single column whose positions the listener above indexes into, so options1Items
		// must stay unchanged while the picker is open.
		pvOptions.setPicker(options1Items);
	}


	//所在项目
	private void initProjectList() {

		pvOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				String tx = options1Items2.get(options1).getPickerViewText();
				project_tv.setText(tx);
				projectId = String.valueOf(options1Items2.get(options1).getId());
				if (options1Items2.get(options1).getAddress().getId()!=0L){
					noAddress.setVisibility(View.GONE);
					shippingAddress.setVisibility(View.VISIBLE);
					memberReceiveAddressId = String.valueOf(options1Items2.get(options1).getAddress().getId());
					names.setText(""+options1Items2.get(options1).getAddress().getName());
					mobilePhone.setText(""+options1Items2.get(options1).getAddress().getPhoneNumber());
					address.setText(options1Items2.get(options1).getAddress().getProvince()+options1Items2.get(options1).getAddress().getCity()+options1Items2.get(options1).getAddress().getRegion()+"  "+options1Items2.get(options1).getAddress().getDetailAddress());
				}else {
					shippingAddress.setVisibility(View.GONE);
					noAddress.setVisibility(View.VISIBLE);
					memberReceiveAddressId = "";
				}
			}
		}).setTitleText("选择项目")
				.setCancelText("取消")
				.setSubmitText("确定")
				.setContentTextSize(20)
				.setDividerColor(0xFFCCCCCC)
				.setSelectOptions(0, 1)
				.setBgColor(0xFFFFFFFF)
				.setTitleBgColor(0xFFFFFFFF)
				.setTitleColor(getResources().getColor(R.color.color_33))
				.setCancelColor(getResources().getColor(R.color.color_ff8c00))
				.setSubmitColor(getResources().getColor(R.color.color_ff8c00))
				.setTextColorCenter(0xFFCCCCCC)
				.isRestoreItem(true)
				.isCenterLabel(false)
				.setOutSideColor(0x00000000)
				.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
					@Override
					public void onOptionsSelectChanged(int options1, int option2, int options3) {

					}
				}).build();

		pvOptions2.setPicker(options1Items2);

	}


	/**
	 * These selections live on the activity, so they last from one opening of the invoice dialog
	 * to the next. A new dialog overwrites each one, unless the saved title's value matches none
	 * of the options.
	 */
	String category = null;//类型选择
	String categorytype = null;//抬头选择
	String contentType = null;//项目信息选择

	/**
	 * 选择发票弹窗
	 * @param context
	 * @param invoiceTitleBean
	 * @param invoiceTitleList
	 * @return
	 */
	public Dialog showInvoiceDialog(final Context context, InvoiceTitleBean.DataBean invoiceTitleBean,List<InvoiceBean.DataBean.ListBean> invoiceTitleList) {
		// Builds a bottom sheet with three tag groups and three text fields, filled in from the
		// first saved title. On OK it saves a new title through the presenter. Returns the dialog
		// it has already shown.
		final Dialog dialog = new Dialog(context, R.style.myDialogTheme);
		Window dialogWindow = dialog.getWindow();
		// Height and bottom gravity are set only when the window and its attributes are present.
		// Width is set further down.
		if (null != dialogWindow) {
			WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
			if (null != windowParams) {
				windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				windowParams.gravity = Gravity.BOTTOM;
			}
		}

		final LayoutInflater mInflater = LayoutInflater.from(context);
		@SuppressLint("InflateParams") View view = View.inflate(context, R.layout.dialog_invoice, null);

		ImageView shutDownView = view.findViewById(R.id.shut_down);
		final TagFlowLayout categoryTagLayout = view.findViewById(R.id.tagLayout);
		final TagFlowLayout typeTagLayout = view.findViewById(R.id.tagLayout2);
		final TagFlowLayout contentTypeTagLayout = view.findViewById(R.id.tagLayout3);

		final XEditTextUtil personalName = view.findViewById(R.id.personalName);
		final XEditTextUtil mobilePhone = view.findViewById(R.id.mobilePhone);
		final XEditTextUtil email = view.findViewById(R.id.email);
		LinearLayout ok = view.findViewById(R.id.ok);//发票记忆

		// The first saved title fills in the text fields and also sets invoiceId, the same way
		// getInvoiceTitleList does.
		if (invoiceTitleList.size()>0){
			invoiceId = String.valueOf(invoiceTitleList.get(0).getId());//最近发票抬头id
			if (!StringUtil.isEmpty(invoiceTitleList.get(0).getName())){
				personalName.setTextEx(""+invoiceTitleList.get(0).getName());
			}
			if (!StringUtil.isEmpty(invoiceTitleList.get(0).getMobile())){
				mobilePhone.setTextEx(""+invoiceTitleList.get(0).getMobile());
			}
			if (!StringUtil.isEmpty(invoiceTitleList.get(0).getEmall())){
				email.setTextEx(""+invoiceTitleList.get(0).getEmall());
			}
		}

		// Each tag group appears only when the bean has a non-empty option string, which
		// StringUtil.convertStrToArray turns into a list. When a group is absent, its selection
		// field keeps its earlier value.
		if (!StringUtil.isEmpty(invoiceTitleBean.getCategory())){
			final List<String> categoryType = StringUtil.convertStrToArray(invoiceTitleBean.getCategory());//类型集合
			//设置适配器
			TagAdapter<String> adapter = new TagAdapter<String>(categoryType) {
				@Override
				public View getView(FlowLayout parent, int position, String s) {
					TextView tv = (TextView) mInflater.inflate(R.layout.supplier_text,
							categoryTagLayout, false);
					tv.setText(s);
					return tv;
				}
			};
			categoryTagLayout.setAdapter(adapter);

			// Preselects the saved title's category when it is among the options, and shows it on
			// the invoice label. With no saved title, or an empty saved category, the first option
			// is chosen. The loop has no break, so a repeated value ends on its last index.
			if (invoiceTitleList.size()>0){
				if (!StringUtil.isEmpty(invoiceTitleList.get(0).getCategory())){
					for (int i = 0; i < categoryType.size(); i++) {
						if (categoryType.get(i).equals(invoiceTitleList.get(0).getCategory())){
							category = categoryType.get(i);
							invoice_tv.setText(""+categoryType.get(i));
							adapter.setSelectedList(i);
						}
					}
				}else {
					category = categoryType.get(0);
					invoice_tv.setText(""+categoryType.get(0));
					adapter.setSelectedList(0);
				}
			}else {
				category = categoryType.get(0);
				invoice_tv.setText(""+categoryType.get(0));
				adapter.setSelectedList(0);
			}

			// A tap updates the field and the invoice label at once, before OK is pressed.
			categoryTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
				@Override
				public boolean onTagClick(View view, int position, FlowLayout parent) {
					category = categoryType.get(position);
					invoice_tv.setText(""+categoryType.get(position));
					return true;
				}
			});
		}


		if (!StringUtil.isEmpty(invoiceTitleBean.getType())){
			final List<String> types = StringUtil.convertStrToArray(invoiceTitleBean.getType());//抬头集合
			//设置适配器
			TagAdapter<String> adapter = new TagAdapter<String>(types) {
				@Override
				public View getView(FlowLayout parent, int position, String s) {
					TextView tv = (TextView) mInflater.inflate(R.layout.supplier_text,
							typeTagLayout, false);
					tv.setText(s);
					return tv;
				}
			};
			typeTagLayout.setAdapter(adapter);

			// Works like the category group but stops at the first match. For example, options A
			// and B with a saved type of B select position 1.
			if (invoiceTitleList.size()>0){
				if (!StringUtil.isEmpty(invoiceTitleList.get(0).getType())){
					for (int i = 0; i < types.size(); i++) {
						if (types.get(i).equals(invoiceTitleList.get(0).getType())){
							categorytype = types.get(i);
							adapter.setSelectedList(i);
							break;
						}
					}
				}else {
					categorytype = types.get(0);
					adapter.setSelectedList(0);
				}
			}else {
				categorytype = types.get(0);
				adapter.setSelectedList(0);
			}

			typeTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
				@Override
				public boolean onTagClick(View view, int position, FlowLayout parent) {
					categorytype = types.get(position);
					return true;
				}
			});
		}

		// Content type is optional: OK does not check it, and it stays null when this group is
		// absent and nothing set it before.
		if (!StringUtil.isEmpty(invoiceTitleBean.getContentType())){
			final List<String> contentTypes = StringUtil.convertStrToArray(invoiceTitleBean.getContentType());//项目信息集合
			//设置适配器
			TagAdapter<String> adapter = new TagAdapter<String>(contentTypes) {
				@Override
				public View getView(FlowLayout parent, int position, String s) {
					TextView tv = (TextView) mInflater.inflate(R.layout.supplier_text,
							contentTypeTagLayout, false);
					tv.setText(s);
					return tv;
				}
			};
			contentTypeTagLayout.setAdapter(adapter);

			if (invoiceTitleList.size()>0){
				if (!StringUtil.isEmpty(invoiceTitleList.get(0).getContentType())){
					for (int i = 0; i < contentTypes.size(); i++) {
						if (contentTypes.get(i).equals(invoiceTitleList.get(0).getContentType())){
							contentType = contentTypes.get(i);
							adapter.setSelectedList(i);
							break;
						}
					}
				}else {
					contentType = contentTypes.get(0);
					adapter.setSelectedList(0);
				}
			}else {
				contentType = contentTypes.get(0);
				adapter.setSelectedList(0);
			}

			contentTypeTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
				@Override
				public boolean onTagClick(View view, int position, FlowLayout parent) {
					contentType = contentTypes.get(position);
					return true;
				}
			});
		}

		shutDownView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		final XEditTextUtil finalMobilePhone = mobilePhone;
		final XEditTextUtil finalEmail = email;
		// Checks run in order: category, title type, name, then phone. Email is optional and is
		// sent as "" when left blank. The presenter's reply arrives in getAddInvoiceTitle, and the
		// dialog closes without waiting for it.
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtil.isEmpty(category)){
					ToastUtil.showShortToast("选择发票类型");
					return;
				}if (StringUtil.isEmpty(categorytype)){
					ToastUtil.showShortToast("选择发票抬头");
					return;
				}if (StringUtil.isEmpty(personalName.getTextEx().toString())){
					ToastUtil.showShortToast("填写个人名称");
					return;
				}if (StringUtil.isEmpty(finalMobilePhone.getTextEx().toString())){
					ToastUtil.showShortToast("填写手机号码");
					return;
				}if (StringUtil.isEmpty(personalName.getTextEx().toString())){
					ToastUtil.showShortToast("填写个人名称");
					return;
				}
				if (StringUtil.isEmpty(finalEmail.getTextEx().toString())){
					emails = "";
				}else {
					emails = finalEmail.getTextEx().toString();
				}
				getP().getAddInvoiceTitle(category,categorytype,personalName.getTextEx().toString(),finalMobilePhone.getTextEx().toString(),emails,contentType,1);
				dialog.dismiss();
			}
		});

		// Removing the decor padding and setting width to MATCH_PARENT, after the earlier height
		// and bottom gravity, makes the sheet span the full screen width.
		dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim_bottom_to_top);
		Window dialogWindow1 = dialog.getWindow();
		dialogWindow1.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = dialogWindow1.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow1.setAttributes(lp);

		// Tapping outside closes the dialog without saving anything.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.show();
		return dialog;
	}

	/**
	 * Email value from the last OK tap in the invoice dialog.
	 */
	String emails;
	/**
	 * After a title is saved, reloads the list. The reply resets invoiceId to the first entry of
	 * the new list.
	 */
	public void getAddInvoiceTitle(NullBean nullBean) {
		getP().getInvoiceTitleList();//查询所有发票抬头
	}


	@Override
	public MakeSureOrderPresenter newP() {
		return new MakeSureOrderPresenter();
	}

	/**
	 * Puts price and quantity as strings and does not set "type", so initData reads type 0.
	 */
	public static void toMakeSureOrderActivity(Activity activity, String invoiceId, int receiverType,double price, String productAttr, String productId, String productPic,
											   String productSkuId, String projectId, int quantity,GoodsDetailsBean.DataBean dataBean,String spDataStr){
		Router.newIntent(activity)
				.to(MakeSureOrderActivity.class)
				.putString("invoiceId",invoiceId)
				.putInt("receiverType",receiverType)
				.putString("price",String.valueOf(price))
				.putString("productAttr",productAttr)
				.putString("productId",productId)
				.putString("productPic",productPic)
				.putString("productSkuId",productSkuId)
				.putString("projectId",projectId)
				.putString("quantity",String.valueOf(quantity))
				.putSerializable("dataBean",dataBean)
				.putString("spDataStr",spDataStr)
				.launch();
	}

	/**
	 * longList carries the cart ids as strings, which initData converts to Long when type is 1.
	 */
	public static void toMakeSureOrderActivity(Activity activity, int type,ArrayList<String> longList){
		Router.newIntent(activity)
				.to(MakeSureOrderActivity.class)
				.putInt("type",type)
				.putStringArrayList("longList",longList)
				.launch();
	}
	@Override
	public int getLayoutId() {
		return R.layout.home_make_sure_order_activity;
	}


	/**
	 * 购物车
	 * 外层适配器
	 */
	public class MakeSureOrderAdapter extends RecyclerView.Adapter<MakeSureOrderAdapter.ViewHolder>{
		private Context context;
		private List<OrderBean.DataBean.SuplyCartListBean> bean;
		/**
		 * Keeps the supplier list from the cart reply as given; each entry becomes one row.
		 */
		public MakeSureOrderAdapter(Context context, List<OrderBean.DataBean.SuplyCartListBean> bean) {
			this.context = context;
			this.bean = bean;
		}

		@NonNull
		@Override
		public MakeSureOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
			@SuppressLint("WrongConstant") View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_make_sure_order_list_item, viewGroup,false);
			MakeSureOrderAdapter.ViewHolder viewHolder = new ViewHolder(inflate);
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
			// Each bind gives the row a new inner adapter over that supplier's cart items, so a
			// recycled row never shows the previous supplier's items.
			OrderBean.DataBean.SuplyCartListBean suplyCartListBean = bean.get(i);
			viewHolder.name.setText(suplyCartListBean.getName());

			viewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
			MakeSureOrderItemAdapter makeSureOrderItemAdapter = new MakeSureOrderItemAdapter(context,suplyCartListBean.getCartItemList());
			viewHolder.recycler_view.setAdapter(makeSureOrderItemAdapter);
			viewHolder.recycler_view.setHasFixedSize(true);
			viewHolder.recycler_view.setNestedScrollingEnabled(false);
		}

		@Override
		public int getItemCount() {
			// One row for each supplier in the cart reply.
			return bean.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder{

			@BindView(R.id.name)
			TextView name;

			@BindView(R.id.recycler_view)
			RecyclerView recycler_view;

			public ViewHolder(@NonNull View itemView) {
				super(itemView);
				// Fills the @BindView fields from itemView, which must happen before
				// onBindViewHolder uses them.
				KnifeKit.bind(this, itemView);
			}

		}
	}

	/**
	 * 购物车
	 * 内层适配器
	 */
	public class MakeSureOrderItemAdapter extends RecyclerView.Adapter<MakeSureOrderItemAdapter.ViewHolder>{
		private Context context;
		private List<OrderBean.DataBean.SuplyCartListBean.CartItemListBean> bean;
		public MakeSureOrderItemAdapter(Context context, List<OrderBean.DataBean.SuplyCartListBean.CartItemListBean> bean) {
			this.context = context;
			this.bean = bean;
		}

		@NonNull
		@Override
		public MakeSureOrderItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
			@SuppressLint("WrongConstant") View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_make_sure_order_item, viewGroup,false);
			MakeSureOrderItemAdapter.ViewHolder viewHolder = new ViewHolder(inflate);
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
			// Price is shown as the server gives it, and quantity gets an "x" prefix, so 3 shows
			// as "x3".
			OrderBean.DataBean.SuplyCartListBean.CartItemListBean cartItemListBean = bean.get(i);
			viewHolder.name.setText(""+cartItemListBean.getProductName());
			Glide.with(context).load(""+cartItemListBean.getProductPic()).into(viewHolder.pic);
			viewHolder.specifications.setText(""+cartItemListBean.getProductAttrStr());
			viewHolder.price.setText(""+cartItemListBean.getPrice());
			viewHolder.num.setText("x"+cartItemListBean.getQuantity());
		}

		@Override
		public int getItemCount() {
			return bean.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder{

			@BindView(R.id.pic)
			ImageView pic;

			@BindView(R.id.name)
			TextView name;

			@BindView(R.id.specifications)
			TextView specifications;

			@BindView(R.id.price)
			TextView price;

			@BindView(R.id.num)
			TextView num;

			public ViewHolder(@NonNull View itemView) {
				super(itemView);
				// Binds the five item views, which onBindViewHolder needs before it runs.
				KnifeKit.bind(this, itemView);
			}

		}
	}


	/**
	 * 再次购买
	 * 外层适配器
	 */
	public class OnceAgainAdapters extends RecyclerView.Adapter<OnceAgainAdapters.ViewHolder>{
		private Context context;
		private List<OrderListBean.DataBean.ListBean.SupplyListBean> bean;
		public OnceAgainAdapters(Context context, List<OrderListBean.DataBean.ListBean.SupplyListBean> bean) {
			// Receives the past order's full supplier list, of which getItemCount exposes only the
			// first entry.
			this.context = context;
			this.bean = bean;
		}

		@NonNull
		@Override
		public OnceAgainAdapters.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
			@SuppressLint("WrongConstant") View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_make_sure_order_list_item, viewGroup,false);
			OnceAgainAdapters.ViewHolder viewHolder = new ViewHolder(inflate);
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
			// Only position 0 is ever bound here, because getItemCount returns 1.
			OrderListBean.DataBean.ListBean.SupplyListBean supplyListBean = bean.get(i);
			viewHolder.name.setText(supplyListBean.getSupplyName());

			viewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
			DividerItemDecoration itemDecoration = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
			itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
			// The guard keeps a recycled row from collecting another divider on each bind.
			if (viewHolder.recycler_view.getItemDecorationCount()==0){
				viewHolder.recycler_view.addItemDecoration(itemDecoration);
			}
			OnceAgainItemAdapters onceAgainItemAdapter = new OnceAgainItemAdapters(context,supplyListBean.getOrderItemList());
			viewHolder.recycler_view.setAdapter(onceAgainItemAdapter);
			viewHolder.recycler_view.setHasFixedSize(true);
			viewHolder.recycler_view.setNestedScrollingEnabled(false);
		}

		@Override
		public int getItemCount() {
			// One row: the first supplier, which holds the item that initData reads and submits.
			return 1;
		}

		public class ViewHolder extends RecyclerView.ViewHolder{

			@BindView(R.id.name)
			TextView name;//供应商名

			@BindView(R.id.recycler_view)
			RecyclerView recycler_view;//内层适配器
			public ViewHolder(@NonNull View itemView) {
				super(itemView);
				// Binds the supplier name and the nested list for this row.
				KnifeKit.bind(this, itemView);
			}

		}
	}

	/**
	 * 再次购买
	 * 内层适配器
	 */

	public class OnceAgainItemAdapters extends RecyclerView.Adapter<OnceAgainItemAdapters.ViewHolder>{
		private Context context;
		private List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> bean;
		public OnceAgainItemAdapters(Context context, List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> bean) {
			this.context = context;
			this.bean = bean;
		}

		@NonNull
		@Override
		public OnceAgainItemAdapters.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
			@SuppressLint("WrongConstant") View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_make_sure_order_item, viewGroup,false);
			OnceAgainItemAdapters.ViewHolder viewHolder = new ViewHolder(inflate);
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
			OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean orderItemListBean = bean.get(i);
			viewHolder.name.setText(""+orderItemListBean.getProductName());
			Glide.with(context).load(""+orderItemListBean.getProductPic()).into(viewHolder.pic);
			viewHolder.specifications.setText(""+orderItemListBean.getProductAttrStr());
			viewHolder.price.setText(""+orderItemListBean.getProductPrice());
			// The quantity goes through numTrim as it does in initData, so the row shows the same
			// quantity that is submitted.
			viewHolder.num.setText("x"+ StringUtil.numTrim(orderItemListBean.getProductQuantity()));
		}

		@Override
		public int getItemCount() {
			// One row: only the first item, the one submitted, is shown for a rebuy.
			return 1;
		}

		public class ViewHolder extends RecyclerView.ViewHolder{

			@BindView(R.id.pic)
			ImageView pic;

			@BindView(R.id.name)
			TextView name;

			@BindView(R.id.specifications)
			TextView specifications;

			@BindView(R.id.price)
			TextView price;

			@BindView(R.id.num)
			TextView num;

			public ViewHolder(@NonNull View itemView) {
				super(itemView);
				// Binds the five item views for the single rebuy row.
				KnifeKit.bind(this, itemView);
			}

		}
	}

}
