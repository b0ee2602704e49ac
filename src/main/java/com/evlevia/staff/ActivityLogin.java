/*
 * Signs a staff user in. The form is prefilled from saved preferences, and the login button posts
 * the id and password with device details to the configured server. A successful reply is unpacked
 * into preferences (token, user, allowed menu URLs, current department and department list), then
 * the data download screen replaces this one. The network callbacks never build UI themselves:
 * they store text in errMsg and post a numeric code to myHandler, which picks the dialog or toast
 * for that code. Four quick taps on the logo open the server settings screen, so the server
 * address can be changed before signing in.
 */
package com.evlevia.staff;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.model.Menu;
import com.evlevia.staff.model.UserInfo;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.HashSet;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityLogin extends Activity implements
		View.OnClickListener{
	ImageView img_logo;
	private EditText edit_username, edit_pwd;
	private Button btn_login;

	/**
	 * Taps counted in the current logo-gesture window; reset to 0 when the window expires or the
	 * gesture fires.
	 */
	int counts = 0;
	long DURATION = 3000;
	/**
	 * Time of the first tap of the current window in milliseconds; 0 means no window is open.
	 */
	long firstClickTime = 0;
	/**
	 * Set before each error code is posted; myHandler reads it only when it handles the message,
	 * when it builds the dialog or toast.
	 */
	public String errMsg;//保存登陆出错提示信息
	JsonUtil jsonUtil;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initView();

		// Created after initView because only the login callback uses it; it must exist before
		// doLogin runs.
		jsonUtil = new JsonUtil();
		AppManager.getAppManager().addActivity(this);

	}

	private void initView() {
		Button btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);

		LinearLayout loginRoot = (LinearLayout) findViewById(R.id.loginRoot);
		edit_username = (EditText) findViewById(R.id.edit_username);
		edit_username.setText(SPUtil.getUserId(this));
		edit_pwd = (EditText) findViewById(R.id.edit_pwd);
		// The login stores an empty value under this key after every successful login, because
		// isRememberMe returns false, so this field normally starts blank.
		edit_pwd.setText(SPUtil.readString(this,"SHARE_LOGIN_PASSWORD"));
		btn_login = (Button) findViewById(R.id.btn_login);

		img_logo = (ImageView) findViewById(R.id.img_logo);

		// Logo and background follow the launcher alias label: if the label contains either of the
		// two markers below, the alternate artwork is used, otherwise the default.
		String MainLabel =   APPUtil.getLauncherActivityAliasLabel(getApplicationContext());
		if(MainLabel.contains("HLY") || MainLabel.contains("好来运"))  {
			img_logo.setImageResource(R.drawable.logohly);
			loginRoot.setBackgroundResource(R.drawable.welcomehly);
		} else  {
			img_logo.setImageResource(R.drawable.logo);
			loginRoot.setBackgroundResource(R.drawable.welcome);
		}

		img_logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Example: taps at 0, 800, 1500 and 2600 ms give counts 1, 2, 3 and 4, and the
				// fourth opens server settings. A tap 3000 ms or more after the first resets both
				// fields without being counted, so the tap after it starts a fresh window.
				if (firstClickTime > 0) {
					long lastClickTime = System.currentTimeMillis() ;
					if (lastClickTime  - firstClickTime < 3000L) {
						counts++;
						/**
						 * 在统计时间内，点击次数达到规定的次数，则..
						 */
						if (counts == 4) {
							Intent intent = new Intent();
							intent.setClass(ActivityLogin.this, ActivityServerSetting.class);
							startActivityForResult(intent, 1);
							// Both fields are cleared, so a new four-tap sequence is needed to
							// open settings again.
							counts = 0;
							firstClickTime = 0;
						}
					} else { // 如果时间超过规定的时长，则重新开始统计
						counts = 0;
						firstClickTime = 0;
					}
				} else { // 如果是第一次点击，则获取首次点击时间
					counts++;
					firstClickTime = System.currentTimeMillis();
				}

			}
		});

	}

	/**
	 * Always false, so the success path stores an empty password instead of the typed one.
	 */
	private boolean isRememberMe() {
		return false;
	}


	public void doLogin() {

		// Only the user id field is checked here; when it is empty the dialog is shown and no
		// request is built.
		if ("".equals(edit_username.getText().toString())) {
			new android.app.AlertDialog.Builder(this)
					.setIcon(
							getResources().getDrawable(
									R.drawable.login_error_icon))
					.setTitle("登录错误")
					.setMessage("微信帐号或者密码不能为空，\n请输入后再登录！").create()
					.show();
			return;
		}

		// The endpoint is the saved login server base followed directly by "Login", with no
		// separator added here.
		RequestParams pdest = new RequestParams(SPUtil.getServerLogin(getApplicationContext())+ "Login");

		pdest.addBodyParameter("userid", edit_username.getText().toString());
		pdest.addBodyParameter("pwd", edit_pwd.getText().toString());

		pdest.addBodyParameter("client_os", "android");
		pdest.addBodyParameter("version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addBodyParameter("DeviceId", SPUtil.getDeviceId(this));
		pdest.addBodyParameter("ClientType", "1");
		pdest.addBodyParameter("Plaform", "HLYPDA");
		pdest.addBodyParameter("DeviceInfo", APPUtil.getDeviceInfo());


		// Sent as a plain form body rather than multipart, with a 60-second connect timeout.
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// An empty or null reply returns at once, skipping even the trailing message
					// 15, and shows nothing to the user.
					if (result == null || result.equals("")) {
						return;
					}

					// On success the reply carries the user data, and the token is read separately
					// from the same reply before anything is stored.
					if ( jsonUtil.jsonReturnSuccess(result)) {
						// 登录成功

						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data="+data);
						// 将数据转换为UserInfo实体类
						UserInfo userInfo= JSON.parseObject(data,UserInfo.class);
						String token = jsonUtil.jsonReturnString(result,"Token");

						Log.d("token","token received");
						SPUtil.saveConfig(getApplicationContext(),"SHARE_TOKEN",
								token,5,true);
						// 获取员工信息并存储到SharedPreferences中

						SPUtil.saveConfig(getApplicationContext(),"SHARE_USER_ID",
								userInfo.getPersonnelID(),5,true);
						SPUtil.saveConfig(getApplicationContext(),"SHARE_USER_NAME",
								userInfo.getPersonnelName(),5,true);

						// 获取登录密码并存储到SharedPreferences中
						if(isRememberMe()) {
							SPUtil.saveConfig(getApplicationContext(),"SHARE_LOGIN_PASSWORD",
									edit_pwd.getText().toString(),5,true);
						} else {
							SPUtil.saveConfig(getApplicationContext(),"SHARE_LOGIN_PASSWORD",
									"",5,true);
						}

						// 菜单Url信息存在userInfo实体中，需获取出来存到SharedPreferences中
						Set<String> set = new HashSet<>();
						for (Menu menu : userInfo.getMenus()) {
							set.add(menu.getMenuUrl());
						}
						SPUtil.setMenus(getApplicationContext(), set);

						// 保存当前操作部门信息(关键信息)
						SPUtil.saveConfig(getApplicationContext(), "SHARE_DEPT_ID", userInfo.getCurrDepartmentID(), 5, true);
						SPUtil.saveConfig(getApplicationContext(), "SHARE_DEPT_NAME", userInfo.getCurrDepartmentName(), 5, true);
						// Area is saved from the department name too, so SHARE_DEPT_AREA and
						// SHARE_DEPT_NAME hold the same text.
						SPUtil.saveConfig(getApplicationContext(), "SHARE_DEPT_AREA", userInfo.getCurrDepartmentName(), 5, true);

						SPUtil.saveConfig(getApplicationContext(), "SHARE_DEPT_FCITY", userInfo.getCurrCity(), 5, true);

						Log.d("token ", "SHARE_DEPTS=========================");
						SPUtil.saveDepts(ActivityLogin.this,userInfo.getDepts());

						Log.d("token ", "ActivityMain=========================");
						// All preferences are written before the download screen starts; finish
						// removes the login screen, so Back does not return to it.
						Intent intent = new Intent();
						intent.setClass(ActivityLogin.this, ActivityDownloadData.class);
						intent.putExtra("syncDest", false);
						startActivity(intent);
						finish();

					} else {
						// 登录失败！
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);

						// Code "99999" is shown as a login timeout (995); any other code shows the
						// server message under 994.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// Any parse or storage failure in the branch above ends in the 993 dialog with
					// the exception message; values saved before the failure stay saved.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
				// Posted after both branches and after the catch; myHandler has no case for 15, so
				// it falls to the default branch.
				myHandler.sendEmptyMessage(15);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Transport failures prefix the message with "doLogin:" and use 992; cancellation
				// below uses 991.
				errMsg = "doLogin:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});

	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		switch (v.getId()) {
			case R.id.btn_login:
				doLogin();
				break;
		}
	}

	/**
	 * Created with no looper argument, so it runs on the thread that builds the activity and can
	 * show dialogs. Each case reads errMsg when the message is handled, so a later write can
	 * replace the text meant for an earlier pending message.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 990:
					new android.app.AlertDialog.Builder(ActivityLogin.this)
							.setIcon(
									getResources().getDrawable(
											R.drawable.login_error_icon))
							.setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;

				case 991:
					new android.app.AlertDialog.Builder(ActivityLogin.this)
							.setIcon(
									getResources().getDrawable(
											R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;

				case 992:
					new android.app.AlertDialog.Builder(ActivityLogin.this)
							.setIcon(
									getResources().getDrawable(
											R.drawable.login_error_icon))
							.setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;

				case 993:
					new android.app.AlertDialog.Builder(ActivityLogin.this)
							.setIcon(
									getResources().getDrawable(
											R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create()
							.show();
					break;
				case 994:
					new android.app.AlertDialog.Builder(ActivityLogin.this)
							.setIcon(
									getResources().getDrawable(
											R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create()
							.show();
					break;
				// 998 and 997 show errMsg as a long and a short toast, with no dialog.
				case 998:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;

				// 999 uses errMsg as both the title and the message.
				case 999:
					new android.app.AlertDialog.Builder(ActivityLogin.this)
							.setIcon(
									getResources().getDrawable(
											R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create()
							.show();
					break;

				case 997:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
					break;

				// Confirming this dialog also finishes the activity, unlike the error dialogs,
				// which only dismiss.
				case 1://保存成功
					new android.app.AlertDialog.Builder(ActivityLogin.this)
							.setIcon(
									getResources().getDrawable(
											R.drawable.login_error_icon))
							.setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											finish();
										}
									}).create().show();
					break;

				// Uses fixed text instead of errMsg; confirming passes control to
				// PopupUtil.jumpLoginActivity.
				case 995://登录超时，提示重新登录
					new android.app.AlertDialog.Builder(ActivityLogin.this)
							.setIcon(
									getResources().getDrawable(
											R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											PopupUtil.jumpLoginActivity(ActivityLogin.this);
										}
									}).create().show();
					break;

				default:
					break;
			}
		}
	};
	}
