/*
 * Builds a JSON request body chosen by a numeric type given at construction.
 */
package com.bramerel.client.tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 请求参数获取类
 *
 */
public class SessionRequest{
	private String json;
	private int type;
	
	public SessionRequest(int type){
		this.type=type;
	}
	
	public String toJson(){
		// Only type 104 fills json; any other type returns the field unchanged, which is null if
		// it was never set.
		switch (this.type) {
			case 104:
				Map<String,Object> map=new HashMap<String,Object>();
				map.put("SESSION_ID", "28811");
				map.put("NAME", "测试1");
				map.put("SFCODE", "000000000000000000");
				List<JSONObject> cards=new ArrayList<JSONObject>();
				// Adds two card objects that differ only in TYPE, "0" then "1".
				for(int i=0;i<2;i++){
					Map<String,Object> items=new HashMap<String,Object>();
					items.put("CODE", "123456789012345678");
					items.put("TYPE", String.valueOf(i));
					items.put("STATUS", "正常");
					items.put("STATUS_NAME", "正常状态");
					cards.add(new JSONObject(items));
				}
				map.put("CARDS", cards);
				// Built fresh on each call, so json is overwritten, not appended.
				JSONObject jsonObject=new JSONObject(map);
				this.json=jsonObject.toString();
				break;
			default:
				break;
		}
		return json;
	}
	

}
