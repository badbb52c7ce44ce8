/*
 * Shows a form for entering a new supplier, gathers its values into one Supplier object, checks
 * four required fields and posts everything to the server as a form. Each picker writes its choice
 * into its view. The taxpayer-type, brand and category pickers also store their values in the
 * shared supplier right away, while the area picker keeps the chosen province, city and county in
 * fields that are read at save time. The save button copies every text field into supplier,
 * replaces missing IDs with empty strings, validates, then calls httpAddSupplier. That method's
 * callback always closes the progress dialog and, on success, broadcasts an event and reopens a
 * blank form.
 */
package com.belvodex.oceanhome.manage.supplier.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.bean.Supplier;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.dialog.BrandDialog;
import com.belvodex.oceanhome.common.dialog.CheckPinleiDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * The listeners set in iniClick use the views that iniView looks up, so iniView must run first or
 * those listeners would hit null fields.
 */
public class SupplierAddActivity extends BaseActivity {

	private TextView tv_title_top, tv_right_top;
	private EditText et_sn_supplier,et_name_supplier, et_faren_supplier, et_lianxi_supplier,
			et_phone_supplier, et_tel_supplier,
			et_zhiwei_supplier, et_zhizhaosn_supplier, 
			et_money_supplier,
			et_account_supplier, et_address_supplier,
			et_baozhiqi_supplier, et_hezuo_supplier,et_jiesuan_supplier;
	private ArrorText at_brand_supplier,at_pinlei_supplier;
	/**
	 * One Supplier instance per screen collects picker results across clicks; text fields are
	 * copied into it again on every save tap, so repeated taps resend the latest input.
	 */
	private Supplier supplier = new Supplier();
	private Button btn_save_supplier, btn_del_supplier;
	private TextView et_zzstartdate_supplier,et_zzenddate_supplier;
	private ArrorText at_zhiaodate_supplier, at_type_supplier, at_county_supplier,at_xingzhi_supplier;

	@Override
	public int setContentViewId() {
		// The add screen reuses the edit layout, so delete and other edit-only views exist here
		// but get no listeners.
		return R.layout.activity_supplier_edit;
	}

	@Override
	public int setBackButton() {
		return R.id.ll_back_top;
	}

	@Override
	public void registerPresenter() {

	}

	@Override
	public void unRegisterPresenter() {

	}

	@Override
	public void iniView() {

		tv_title_top = (TextView) findViewById(R.id.tv_title_top);
		tv_title_top.setText("供应商添加");
		tv_right_top = (TextView) findViewById(R.id.tv_right_top);
		et_sn_supplier = (EditText) findViewById(R.id.et_sn_supplier);
		et_name_supplier = (EditText) findViewById(R.id.et_name_supplier);
		et_faren_supplier = (EditText) findViewById(R.id.et_faren_supplier);
		et_lianxi_supplier = (EditText) findViewById(R.id.et_lianxi_supplier);
		et_phone_supplier = (EditText) findViewById(R.id.et_phone_supplier);
		et_tel_supplier = (EditText) findViewById(R.id.et_tel_supplier);
		et_zhiwei_supplier = (EditText) findViewById(R.id.et_zhiwei_supplier);
		et_zhizhaosn_supplier = (EditText) findViewById(R.id.et_zhizhaosn_supplier);
		at_zhiaodate_supplier = (ArrorText) findViewById(R.id.at_zhiaodate_supplier);
		et_money_supplier = (EditText) findViewById(R.id.et_money_supplier);
		at_type_supplier = (ArrorText) findViewById(R.id.at_type_supplier);
		at_county_supplier = (ArrorText) findViewById(R.id.at_county_supplier);
		et_account_supplier = (EditText) findViewById(R.id.et_account_supplier);
		et_address_supplier = (EditText) findViewById(R.id.et_address_supplier);
		at_xingzhi_supplier=(ArrorText) findViewById(R.id.at_xingzhi_supplier);
		at_brand_supplier=(ArrorText) findViewById(R.id.at_brand_supplier);
		at_pinlei_supplier=(ArrorText) findViewById(R.id.at_pinlei_supplier);
		et_baozhiqi_supplier = (EditText) findViewById(R.id.et_baozhiqi_supplier);
		et_hezuo_supplier = (EditText) findViewById(R.id.et_hezuo_supplier);
		et_jiesuan_supplier = (EditText) findViewById(R.id.et_jiesuan_supplier);
		btn_save_supplier = (Button) findViewById(R.id.btn_save_supplier);
		btn_del_supplier = (Button) findViewById(R.id.btn_del_supplier);
		et_zzstartdate_supplier=(TextView) findViewById(R.id.et_zzstartdate_supplier);
		et_zzenddate_supplier=(TextView) findViewById(R.id.et_zzenddate_supplier);
		// Forces the save button to show whatever its state in the shared layout is, since it is
		// the only way to submit.
		btn_save_supplier.setVisibility(View.VISIBLE);
	
	}

	@Override
	public void iniClick() {
		et_zzstartdate_supplier.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The range runs from 1900-01-01 to 2100-01-01; the picked parts are joined as
				// year-month-day with hyphens, and that text is sent unchanged as the licence
				// start date.
				DatePicker picker = new DatePicker(SupplierAddActivity.this, DatePicker.YEAR_MONTH_DAY);
				picker.setRangeStart(1900, 1, 1);//开始日期
				picker.setRangeEnd(2100, 1, 1);//结束日期
				picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
				picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
					@Override
					public void onDatePicked(String year, String month, String day) {
						et_zzstartdate_supplier.setText(year + "-" + month + "-" + day);
					}
				});
				picker.show();
			}
		});
		// Same picker setup for the licence end date; the two dates are chosen independently of
		// each other.
		et_zzenddate_supplier.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DatePicker picker = new DatePicker(SupplierAddActivity.this, DatePicker.YEAR_MONTH_DAY);
				picker.setRangeStart(1900, 1, 1);//开始日期
				picker.setRangeEnd(2100, 1, 1);//结束日期
				picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
				picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
					@Override
					public void onDatePicked(String year, String month, String day) {
						et_zzenddate_supplier.setText(year + "-" + month + "-" + day);
					}
				});
				picker.show();
			}
		});
		
		
		at_county_supplier.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the province/city/county picker, whose choice is kept in mProvince, mCity
				// and mCounty.
				setAddressPicker();
			}
		});
		at_type_supplier.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picked index is stored plus one, so the first option sends TaxpayerType 1
				// and the fourth sends 4; if nothing is picked, the Supplier's own default is
				// sent.
				OptionPicker picker = new OptionPicker(SupplierAddActivity.this, new String[]{"一般人","小规模","个体","其他"});
				picker.setOffset(2);
				picker.setSelectedIndex(0);
				picker.setTextSize(15);
				picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
				picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
					@Override
					public void onOptionPicked(int index, String item) {
						at_type_supplier.setGreenTitle(item);;
						supplier.setTaxpayerType(index+1);
					}
				});
				picker.show();
			}
		});
		at_xingzhi_supplier.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the view title is set here; save reads the company nature back from that
				// title text.
				OptionPicker picker = new OptionPicker(SupplierAddActivity.this, new String[]{"国有企业","集体企业","民营企业","中外合资企业","中外合作企业","外商独资企业","其它"});
				picker.setOffset(2);
				picker.setSelectedIndex(0);
				picker.setTextSize(15);
				picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
				picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
					@Override
					public void onOptionPicked(int index, String item) {
						at_xingzhi_supplier.setGreenTitle(item);
					}
				});
				picker.show();
			}
		});
		at_brand_supplier.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // The dialog returns the chosen brands in onSure; the names go to the view and the
                // IDs to supplier.
                new BrandDialog(SupplierAddActivity.this) {
					@Override
					public void onSure(List<BrandInfoBean> brandList) {
						String names ="";
						String ids ="";
						// Builds comma-separated lists without a leading comma: brands A (ID 3)
						// and B (ID 7) give "A,B" and "3,7"; an empty list leaves both strings
						// empty.
						for (int i = 0; i <brandList.size() ; i++) {
                            if(i==0){
                                names+= brandList.get(i).getBrandName();
                                ids+= brandList.get(i).getBrandID();
                            }else {
                                names+= "," + brandList.get(i).getBrandName();
                                ids+= "," + brandList.get(i).getBrandID();
                            }
						}
						at_brand_supplier.setGreenTitle(names);
						supplier.setStrBrandIDs(ids);
					}
				};
			}
		});
		at_pinlei_supplier.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Same joining as the brand dialog, applied to product categories and their IDs.
                new CheckPinleiDialog(SupplierAddActivity.this) {
					@Override
					public void onSure(List<PinleiBean> pinleiList) {
						String names ="";
						String ids ="";
						for (int i = 0; i <pinleiList.size() ; i++) {
							if(i==0){
								names+= pinleiList.get(i).getProductCategoryName();
								ids+= pinleiList.get(i).getProductCategoryID();
							}else {
								names+= "," + pinleiList.get(i).getProductCategoryName();
								ids+= "," + pinleiList.get(i).getProductCategoryID();
							}
						}
						at_pinlei_supplier.setGreenTitle(names);
						supplier.setStrProductTypeIDs(ids);
					}
				};

			}
		});
		btn_save_supplier.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Text is read at tap time, so getText().toString() yields an empty string, never
				// null, for blank fields; the validation below relies on this.
				supplier.setCompanyName(et_name_supplier.getText().toString());
				supplier.setLegalRepresentative(et_faren_supplier.getText().toString());
				supplier.setContacts(et_lianxi_supplier.getText().toString());
				supplier.setMobilePhone(et_phone_supplier.getText().toString());
				supplier.setTelephone(et_tel_supplier.getText().toString());
				supplier.setPosition(et_zhiwei_supplier.getText().toString());
				supplier.setBusinessLicenseNumber(et_zhizhaosn_supplier.getText().toString());
				supplier.setBusinessLicenseStartDate(et_zzstartdate_supplier.getText().toString());
				supplier. setBusinessLicenseEndDate(et_zzenddate_supplier. getText().toString());
				supplier.setRegisteredCapital(et_money_supplier.getText().toString());
				supplier.setPosition(et_zhiwei_supplier.getText().toString());

				// Area IDs start empty so that an unpicked area sends "" instead of null, which
				// OkHttp's FormBody.Builder does not accept as a value.
				supplier.setProvinceID("");
				supplier.setCityID("");
				supplier.setCountyID("");
				if(mProvince!=null){
					supplier.setProvinceID(mProvince.getAreaId());
				}
				if(mCity!=null){
					supplier.setCityID(mCity.getAreaId());
				}
				if(mCounty!=null){
					supplier.setCountyID(mCounty.getAreaId());
				}


				// Brand and category IDs are only set when a dialog is confirmed, so they may
				// still be null here and are replaced with "" for the same reason.
				if(supplier.getStrBrandIDs()==null){
					supplier.setStrBrandIDs("");
				}
				if(supplier.getStrProductTypeIDs()==null){
					supplier.setStrProductTypeIDs("");
				}
				supplier.setBankAccount(et_account_supplier.getText().toString());
				supplier.setCardOpenAddress(et_address_supplier.getText().toString());
				supplier.setCompanyNature(at_xingzhi_supplier.getGreenTitle().toString());
				supplier.setProductWarrantyContract(et_baozhiqi_supplier.getText().toString());
				supplier.setCooperationModeDesc(et_hezuo_supplier.getText().toString());
				supplier.setSettlementModeDesc(et_jiesuan_supplier.getText().toString());
				// Checks run in order and stop at the first empty field, so only one message shows
				// per tap; company name, legal representative, contact and mobile phone are the
				// only required fields.
				if(supplier.getCompanyName().isEmpty()){
					ToastUtils.showMessage("客商名称不能为空");
					}else if(supplier.getLegalRepresentative().isEmpty()) {
					ToastUtils.showMessage("法人代表不能为空");
				}else if(supplier.getContacts().isEmpty()){
					ToastUtils.showMessage("联系人不能为空");
				}else if(supplier.getMobilePhone().isEmpty()){
					ToastUtils.showMessage("移动电话不能为空");
				}else{
					// The dialog opened here is closed in every callback branch of
					// httpAddSupplier.
					showprogressDialog("正在提交...");
					httpAddSupplier();
				}
			}
		});
	}

	@Override
	public void iniIntent(Intent it) {

	}

	@Override
	public void iniData() {

	}

	/**
	 * Area chosen in the address picker, null until a pick is made; save turns each into its area
	 * ID.
	 */
	private County mCounty;
	private City mCity;
	private Province mProvince;
	/**
	 * Each call re-reads city.json through StringUtil.readText and parses it with fastjson into a
	 * list of Province objects that feeds the picker.
	 */
	public void setAddressPicker() {
		ArrayList<Province> data = new ArrayList<>();
		String json = StringUtil.readText(this,"city.json");//解析json文件
		data.addAll(JSON.parseArray(json, Province.class));
		AddressPicker picker = new AddressPicker(this, data);
		picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
		picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
			@Override
			public void onAddressPicked(Province province, City city, County county) {
				// Names are concatenated with no separator, for display only; the IDs sent come
				// from the stored objects.
				at_county_supplier.setGreenTitle(province.getAreaName()+city.getAreaName()+county.getAreaName());
				mProvince=province;
				mCity=city;
				mCounty=county;
			}
		});
		picker.show();
	}
	/**
	 * Sends the filled supplier asynchronously; it is called only after save has set every value
	 * and validation has passed.
	 */
	private void httpAddSupplier(){
		OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
			@Override
			public void onFail(IOException e) {
				// Failure, error and no-data outcomes only close the progress dialog. The supplier
				// keeps its values, so tapping save again resends them.
				dismissProgressdialog();
			}

			@Override
			public void onSuccess(String data) throws IOException, InterruptedException {
				ToastUtils.showMessage("添加成功");
				dismissProgressdialog();
				// Posts an EventBusBundle keyed SUPPLIER_LIST on the default bus so that any
				// subscriber listening for that key is notified of the new supplier.
				EventBus.getDefault().post(new EventBusBundle("SUPPLIER_LIST", ""));
				// Starts a fresh instance of this same screen and finishes the current one,
				// leaving the user on an empty form.
				Intent intent = new Intent(SupplierAddActivity.this,SupplierAddActivity.class);
				startActivity(intent);
				finish();
			}

			@Override
			public void onError() throws IOException {
				dismissProgressdialog();
			}

			@Override
			public void onNoData() {
				dismissProgressdialog();
			}
		};
		// The form keys are the server's field names; TaxpayerType is an int turned into text by
		// appending "", and every other value must be a non-null string.
		FormBody formBody = new FormBody.Builder()
                .add("CompanyName",supplier.getCompanyName())
                .add("LegalRepresentative", supplier.getLegalRepresentative())
                .add("Contacts", supplier.getContacts())
				.add("Position",supplier.getPosition())
				.add("Telephone", supplier.getTelephone())
				.add("MobilePhone",supplier.getMobilePhone())
				.add("BusinessLicenseNumber",supplier.getBusinessLicenseNumber())
				.add("BusinessLicenseStartDate", supplier.getBusinessLicenseStartDate())
				.add("BusinessLicenseEndDate", supplier.getBusinessLicenseEndDate())
				.add("CompanyNature",supplier.getCompanyNature())
				.add("RegisteredCapital", supplier.getRegisteredCapital())
				.add("TaxpayerType", supplier.getTaxpayerType()+"")
				.add("ProvinceID",supplier.getProvinceID())
				.add("CityID", supplier.getCityID())
				.add("CountyID",supplier.getCountyID())
				.add("BankAccount", supplier.getBankAccount())
				.add("CardOpenAddress",supplier.getCardOpenAddress())
				.add("ProductWarrantyContract", supplier.getProductWarrantyContract())
				.add("CooperationModeDesc",supplier.getCooperationModeDesc())
				.add("SettlementModeDesc", supplier.getSettlementModeDesc())
				.add("strBrandIDs", supplier.getStrBrandIDs())
				.add("strProductTypeIDs", supplier.getStrProductTypeIDs())
                .build();
		// Posts the form to the company-add endpoint through the shared OkhttpUtils instance; the
		// result arrives in the callback above.
		OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Common/AddCompany", formBody, callback);
	}
}
