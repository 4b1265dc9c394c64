/*
 * Base activity that adds itself to ActivityStack on create and removes itself on destroy. It
 * saves the user fields held by the application's UserInfo helper into the instance-state Bundle,
 * with a "Home" marker. When the activity is recreated from a Bundle carrying that marker, it
 * writes the fields back onto the helper.
 */
package com.talsadex.client.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;

/** 
 * activity的父类
 **/ 
public class JkxParentActivity extends FragmentActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.addActivity(this);
		// Restores only when "Home" is true, which means the Bundle came from onSaveInstanceState.
		// Each key here must match a key written there, or that field comes back null.
		if(savedInstanceState != null && savedInstanceState.getBoolean("Home", false)){
			UserInfo helper = ((JkxApp)getApplication()).getHelper();
			helper.sessionId = savedInstanceState.getString("SESSION_ID");
			helper.age = savedInstanceState.getString("USER_AGE");
			helper.city = savedInstanceState.getString("USER_CITY");
			helper.education = savedInstanceState.getString("USER_EDUCATION");
			helper.mail = savedInstanceState.getString("USER_MAIL");
			helper.marriage = savedInstanceState.getString("USER_MARRIAGE");
			helper.medicalCard = savedInstanceState.getString("USER_MEDICAL_CARD");
			helper.name = savedInstanceState.getString("USER_NAME");
			helper.phone = savedInstanceState.getString("USER_PHONE_NUMBER");
			helper.photo = savedInstanceState.getString("USER_PHOTO");
			helper.profession = savedInstanceState.getString("USER_PROFESSION");
			helper.province = savedInstanceState.getString("USER_PROVINCE");
			helper.sex = savedInstanceState.getString("USER_SEX");
			helper.sfCard = savedInstanceState.getString("USER_SFCARD");
		}
    }
    
   

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// This marker tells onCreate the Bundle holds the saved user fields.
		outState.putBoolean("Home",true);
		UserInfo helper = ((JkxApp)getApplication()).getHelper();
		outState.putString("SESSION_ID", helper.sessionId);
		outState.putString("USER_AGE", helper.age);
		outState.putString("USER_CITY", helper.city);
		outState.putString("USER_EDUCATION", helper.education);
		outState.putString("USER_MAIL", helper.mail);
		outState.putString("USER_MARRIAGE", helper.marriage);
		outState.putString("USER_MEDICAL_CARD", helper.medicalCard);
		outState.putString("USER_NAME", helper.name);
		outState.putString("USER_PHONE_NUMBER", helper.phone);
		outState.putString("USER_PHOTO", helper.photo);
		outState.putString("USER_PROFESSION", helper.profession);
		outState.putString("USER_PROVINCE", helper.province);
		outState.putString("USER_SEX", helper.sex);
		outState.putString("USER_SFCARD", helper.sfCard);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removal runs after super.onDestroy, so subclasses such as JkxMainActivity finish their
		// own cleanup first.
		ActivityStack.removeActivity(this);
	}
	
	
}
