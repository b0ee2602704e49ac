/*
 * Reads single fields from a JSON object string using fastjson. Every method is stateless and
 * independent: it parses the whole text again with JSON.parseObject, reads one key, and returns a
 * default for null or empty input (empty string, false, 0, 0L or null). A missing key yields null
 * from fastjson rather than the default, so callers must handle both. Malformed text makes
 * parseObject throw, and that exception reaches the caller. jsonReturnMsg and jsonReturnErrCode
 * call jsonReturnSuccess first and read the error fields only when it reports failure.
 */
package com.evlevia.staff.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * json工具类
 *
 */
public class JsonUtil {


		/**
		 * Declared with void, so this is an ordinary no-op method, not a constructor; objects come
		 * from the implicit default constructor.
		 */
		public void JsonUtil(){

		}


		/**
		 * 
		 * 判断JSON状态 state（或State）为true时成功
		 * */
		public boolean jsonReturnSuccess(String json){
			boolean info=false;
			if (json !=null && !json.equals("")) {
				JSONObject successjson=JSON.parseObject(json);				
				// The lowercase key wins, and State is read only when state is absent. fastjson
				// renders a boolean true as the text true, so {"State":true} succeeds, while
				// {"state":"True"} fails because the comparison is case-sensitive.
				String flag=successjson.getString("state");
				if (flag == null)
				{
					flag=successjson.getString("State");
				}
				if ("true".equals(flag)) {
					info=true;
				}
				else{
					info=false;
				}	
			}
			else{
				info=false;
			}
			return info;
		}
		/**
		 * 解析JSON对象，返回barcode元素
		 */
		public String jsonReturnBarCode(String json) {
			String flag="";
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);
				
				flag=successjson.getString("barcode");

			}
			return flag;
		}
		/**
		 * 解析JSON对象，返回指定元素
		 */
		public String jsonReturnStr(String json,String strval) {
			String flag="";
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);
				
				flag=successjson.getString(strval);

			}
			return flag;
		}

		/**
		 * 解析JSON对象，返回guestid元素
		 */
		public String jsonReturnGuestID(String json) {
			String flag="";
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);
				
				flag=successjson.getString("guestid");

			}
			return flag;
		}
		/**
		 * 解析JSON对象，返回guestname元素
		 */
		public String jsonReturnGuestName(String json) {
			String flag="";
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);
				
				flag=successjson.getString("guestname");

			}
			return flag;
		}

	/**
	 * 解析JSON对象，返回name元素
	 */
	public String jsonReturnName(String json) {
		String flag="";
		if (json !=null && !json.equals("")) {

			JSONObject successjson=JSON.parseObject(json);

			flag=successjson.getString("name");

		}
		return flag;
	}
		/**
		 * 解析JSON对象，返回statusmsg元素
		 */
		public String jsonReturnStatusMsg(String json) {
			String flag="";
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);
				
				flag=successjson.getString("statusmsg");

			}
			return flag;
		}
		
		/**
		 * 解析JSON对象，返回指定字符串元素
		 */
		public String jsonReturnString(String json,String key) {
			String info="";
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);
				
				info=successjson.getString(key);

			}
			return info;
		}
		/**
		 * 解析JSON对象，返回指定布尔元素
		 */
		public Boolean jsonReturnBoolean(String json,String key) {
			// getBoolean returns null for a missing key, so the result can be null despite the
			// false default; unboxing it into a boolean would then throw.
			Boolean info=false;
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);
				
				info=successjson.getBoolean(key);

			}
			return info;
		}
		
		/**
		 * 解析JSON对象，返回指定数组元素
		 */
		public JSONArray jsonReturnArray(String json,String key) {
			
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);
				
				return successjson.getJSONArray(key);

			}
			return null;
		}
		
		/**
		 * 解析JSON对象，返回指定整数元素
		 */
		public Integer jsonReturnInt(String json,String key) {
			// As with jsonReturnBoolean, a missing key gives null, not 0.
			Integer info=0;
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);
				
				info= successjson.getInteger(key);

			}
			return info;
		}
		/**
		 * 解析JSON对象，返回指定长整数元素
		 */
		public Long jsonReturnLong(String json,String key) {
			Long info=0L;
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);
				
				info= successjson.getLong(key);

			}
			return info;
		}
		/**
		 * 解析JSON对象，返回data元素
		 */
		public String jsonReturnData(String json) {
			String data="";
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);
				
				// A nested object or array comes back as its JSON text, so the result can be
				// passed straight back into these methods.
				data=successjson.getString("data");

			}
			return data;
		}
		/**
		 * 解析JSON对象，返回dataObject元素
		 */
		public String jsonReturndataObject(String json) {
			String data="";
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);
				
				data=successjson.getString("dataObject");

			}
			return data;
		}
		
		/**
		 * 解析JSON对象，返回出错消息
		 */
		public String jsonReturnMsg(String json) {
			// Builds code:message only when jsonReturnSuccess is false, and returns empty
			// otherwise; capitalized keys take precedence. For example,
			// {"state":false,"errcode":"99999","errmsg":"expired"} gives 99999:expired, and with
			// neither code key present the result starts with null:.
			String msg="";
			if (json !=null && !json.equals("")) {
				boolean bool = jsonReturnSuccess(json);
				if (!bool)
				{
					JSONObject datajson=JSON.parseObject(json);
					if (datajson.containsKey("Errcode"))
					{
						msg=datajson.getString("Errcode");
					}
					else
					{
						msg=datajson.getString("errcode");
					}
					if (datajson.containsKey("Errmsg"))
					{
						msg=msg +":"+datajson.getString("Errmsg");					
					}
					else
					{
						msg=msg +":"+datajson.getString("errmsg");
					}
				}
			}
			return msg;
		}

		//返回操作结果错误编码
		public String jsonReturnErrCode(String json) {
			String errcode="";
			if (json !=null && !json.equals("")) {
				boolean bool = jsonReturnSuccess(json);
				if (!bool)
				{
				JSONObject datajson=JSON.parseObject(json);
					// Here the lowercase errcode is checked first, the reverse of jsonReturnMsg,
					// so when both spellings are present the two methods can report different
					// codes.
					if (datajson.containsKey("errcode"))
					{
						errcode=datajson.getString("errcode");
					}
					else
					{
						errcode=datajson.getString("Errcode");
					}

				}
			}
			return errcode;
		}
		/**
		 * 解析JSON对象，返回Source元素
		 */
		public String jsonReturnSource(String json) {
			String flag="";
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);
				
				flag=successjson.getString("Source");

			}
			return flag;
		}
		/**
		 * 解析JSON对象，返回SourceOrderNo元素
		 */
		public String jsonReturnSourceOrderNo(String json) {
			String flag="";
			if (json !=null && !json.equals("")) {

				JSONObject successjson=JSON.parseObject(json);

				flag=successjson.getString("SourceOrderNo");

			}
			return flag;
		}
	public String jsonReturnBelongMonth(String json) {
		String flag="";
		if (json !=null && !json.equals("")) {

			JSONObject successjson=JSON.parseObject(json);

			flag=successjson.getString("BelongMonth");

		}
		return flag;
	}

}
