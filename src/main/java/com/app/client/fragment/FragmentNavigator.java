/*
 * Keeps a separate stack of fragments for each tab and drives FragmentManager transactions to
 * push, show, reorder and pop them. An instance is fetched from the application with fromContext
 * and must be given a FragmentManager and a current tab through initialize before showFragment,
 * replaceFragment or the clearing methods are used. Navigation requests carry an integer action
 * code, which createFragment maps to a new fragment class; each pushed fragment is wrapped in a
 * FragmentRecord holding that code. Each tab's records live in a FragmentList whose array keeps
 * the top of the stack as its last element. currentFragmentId follows the code of whatever the
 * navigation methods last put on top.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.talsadex.client.FragmentList;
import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.chat.ChatFragment;
import com.talsadex.client.chat.ConversationListFragment;

/**
 * Tab ids are plain ints: the TAB_ constants are the values popBackStack passes when it clears
 * other tabs, and any other int passed to initialize also gets its own stack.
 */
public class FragmentNavigator {

	public static final int TAB_0 = 0;
	public static final int TAB_1 = 1;
	public static final int TAB_2 = 2;
	public static final int TAB_3 = 3;
	public static final int TAB_4 = 4;
	/**
	 * Static, so every instance shares the manager given to the most recent initialize call, while
	 * tabId and tabStacks stay per instance.
	 */
	private static FragmentManager fragmentManager;

	/**
	 * The context must be an Activity whose Application is a JkxApp, or one of the casts throws
	 * ClassCastException; the returned navigator is the one cached on the application, so its
	 * stacks outlive a single screen.
	 */
	public static FragmentNavigator fromContext(Context context) {
		Activity activity = (Activity) context;
		return ((JkxApp) (activity.getApplication())).getCachedFragment();
	}

	/**
	 * Must run before showFragment or replaceFragment, which throw IllegalStateException while no
	 * manager has been set; calling it again just switches the tab that later pushes and lookups
	 * use.
	 */
	public void initialize(int tabId, FragmentManager fragmentManager) {
		FragmentNavigator.fragmentManager = fragmentManager;
		this.tabId = tabId;
	}

	public static FragmentManager getFragmentManager() {
		return fragmentManager;
	}

	/**
	 * One FragmentList per tab id seen so far, in the order the tabs were first pushed to; null
	 * until the first push and again after clearTabs.
	 */
	private FragmentList[] tabStacks;
	/**
	 * 当前所处于的tab index
	 */
	private int tabId;

	/**
	 * Drops every tab's bookkeeping without removing any fragment from the FragmentManager, so
	 * fragments already added stay attached but can no longer be found or popped through this
	 * class.
	 */
	public void clearTabs() {
		tabStacks = null;
	}

	/**
	 * 当前Fragment id
	 */
	private int currentFragmentId;

	/**
	 * Adds the fragment for an action without hiding what is already in the container.
	 * getOrCreateFragment is called with null args, so a record already in the current tab's stack
	 * is reused unchanged. The fragment is pushed and committed only when it is not yet added;
	 * asking again for an action that is already showing does nothing, not even a second push.
	 */
	public void showFragment(int containerId, int action) {
		if (FragmentNavigator.fragmentManager == null) {
			throw new IllegalStateException("Please init FragmentManager");
		}

		Log.i("action---", "==" + action);
		Fragment fragment = getOrCreateFragment(action, null);
		if (fragment != null && !fragment.isAdded()) {
			FragmentRecord record = new FragmentRecord();
			record.setCode(action);
			record.setFragment(fragment);
			pushToStack(record);
			currentFragmentId = action;

			FragmentTransaction ft = FragmentNavigator.fragmentManager.beginTransaction();
			ft.add(containerId, fragment);
			ft.commit();
		}
	}

	/**
	 * Maps an action code to a newly built fragment. Some branches pass the Bundle through
	 * setArguments, others through each class's own loader method, and some ignore args entirely.
	 * Any code without a case, such as 1 or 8, falls through to the default and yields the same
	 * fragment class as case 42, so the result is never null.
	 */
	private Fragment createFragment(int action, Bundle args) {
		Fragment result;
		switch (action) {
		// Case 2 is also the code popBackStack checks for, to clear tab 1 when this fragment is on
		// top.
		case 2:
			result = new JkxLoginFragment();
			result.setArguments(args);
			break;
		case 3:
			result = new JkxRegistFragment();
			break;
		// 找回密码
		case 4:
			result = new JkxFindPasswordFragmnet();
			break;
		// Case 5 is the code that makes popBackStack clear tabs 2 and 3 and give the back key to
		// the caller.
		case 5:
			result = new JkxMedicalCareFragment();
			break;
		case 6:
			result = new JkxMySpaceFragment();
			result.setArguments(args);
			break;
		case 7:
			result = new JkxHealthFragment();
			break;
		case 9:
			result = new JkxNewFragment();
			result.setArguments(args);
			break;
		// 注册协议
		case 10: {
			JkxRegistTermsFragment fragment = new JkxRegistTermsFragment();
			result = fragment;
			fragment.applyArguments(args);
			break;
		}
		// 查询全部挂号记录 和查询未支付挂号记录
		case 11:
		// Codes 11, 12 and 80 all build the same fragment class; they differ only in the args
		// handed to loadArguments.
		case 12:
		case 80: {
			JkxAllOrderFragment fragment = new JkxAllOrderFragment();
			result = fragment;
			fragment.loadArguments(args);
			break;
		}
		case 13: {
			JkxFriendsInfoFragment fragment = new JkxFriendsInfoFragment();
			result = fragment;
			fragment.readArguments(args);
			break;
		}
		// 选择医院
		case 14:
			result = new JkxSelectHospitalFragment();
			result.setArguments(args);
			break;
		case 17: {
			JkxOrderDetailsFragment fragment = new JkxOrderDetailsFragment();
			result = fragment;
			fragment.readArguments(args);
			break;
		}
		case 19: {
			JkxAddFriendFragment fragment = new JkxAddFriendFragment();
			result = fragment;
			fragment.loadArguments(args);
			break;
		}
		case 22:
			result = new JkxHospitalGhXqFragment();
			break;
		case 23:
			result = new JkxWebViewFragment();
			result.setArguments(args);
			break;
		// 科室挂号
		case 24:
		// Codes 24 and 25 share one fragment class, which tells them apart only through
		// readArguments.
		case 25: {
			JkxDepartmentGhFragment fragment = new JkxDepartmentGhFragment();
			result = fragment;
			fragment.readArguments(args);
			break;
		}
		case 26:
			result = new JkxHySelectFragment();
			break;
		// The static mode is set before construction and is shared by all instances of the class:
		// 27 stores 0 and 66 stores 1, so the last of these two codes to be created decides the
		// value for any instance still alive.
		case 27:
			JkxConfirmOrderFragment.mode = 0;
			result = new JkxConfirmOrderFragment();
			break;
		case 28: {
			JkxConfirmOrderCreateFragment fragment = new JkxConfirmOrderCreateFragment();
			result = fragment;
			fragment.setParams(args);
			break;
		}
		case 29:
			result = new JkxNoticeFragment();
			break;
		case 30:
			result = new JkxSelectDoctorFragment();
			break;
		/* 医生详情 */
		case 31:
			result = new JkxDoctorDetailsFragment();
			break;
		/* 医生筛选 */
		case 32: {
			JkxDoctorScreenFragment fragment = new JkxDoctorScreenFragment();
			result = fragment;
			fragment.setPositionArgs(args);
			break;
		}
		// 修改密码
		case 33:
			result = new JkxModifyPasswordFragment();
			break;
		case 34: {
			JkxModifyPersonInfoFragment fragment = new JkxModifyPersonInfoFragment();
			result = fragment;
			// Publishes the new instance through a static GlobalState field before its arguments
			// are loaded, so other code can reach this screen directly; each creation for code 34
			// overwrites the reference.
			GlobalState.personInfoFragment = fragment;
			fragment.loadArguments(args);
			break;
		}
		case 36:
			result = new JkxVersionFragment();
			break;
		// 健康指数
		case 38:
			result = new JkxHealthIndexFragment();
			break;
		case 41: {
			JkxHealthIndexHistoryFragment fragment = new JkxHealthIndexHistoryFragment();
			result = fragment;
			fragment.restoreHealthIndex(args);
			break;
		}
		case 42:
			result = new JkxWelcomeFragment();
			break;
		/* 就医指南 */
		case 43: {
			JkxGuideFragment fragment = new JkxGuideFragment();
			result = fragment;
			fragment.readArguments(args);
			break;
		}
		// 系统消息
		case 44:
			result = new JkxSystemMessageFragment();
			break;
		case 45:
			result = new JkxRebindPhoneFragment();
			break;
		case 46: {
			JkxPjFragment fragment = new JkxPjFragment();
			result = fragment;
			fragment.readArguments(args);
			break;
		}
		case 60:
			result = new JkxDoctorEvaluationFragment();
			break;
		case 61:
			result = new JkxQueryEvaluationFragment();
			break;
		case 62:
			result = new JkxQueryMyEvaluationFragments();
			break;
		/* 二维码分享 */
		case 63:
			result = new JkxQRCShareFragment();
			break;
		case 66:
			JkxConfirmOrderFragment.mode = 1;
			result = new JkxConfirmOrderFragment();
			break;
		case 67:
			result = new JkxCollectHospitalFragment();
			break;
		case 68:
			result = new JkxHealthBrowserFragment();
			result.setArguments(args);
			break;
		case 69:
			result = new JkxHealthFileInputFragment();
			result.setArguments(args);
			break;
		case 70:
			result = new JkxHealthFileInputAlbumFragment();
			break;
		case 71: {
			JkxHealthFileInputGalleryFragment fragment = new JkxHealthFileInputGalleryFragment();
			result = fragment;
			fragment.setPendingArgs(args);
			break;
		}
		case 72:
			result = new JkxHealthFileInputImageFileFragment();
			break;
		case 73: {
			JkxHealthFileInputSelectFileImageFragment fragment = new JkxHealthFileInputSelectFileImageFragment();
			result = fragment;
			fragment.setFolderArgs(args);
			break;
		}
		case 74:
			result = new JkxHospitalFillterFragment();
			break;
		case 77:
			result = new JkxNearbyPharmacyFragment();
			break;
		case 78:
			result = new JkxThirdServiceFragment();
			break;
		case 79:
			result = new JkxNotReceiveSecurityCodeFragment();
			break;
		case 81:
			result = new JkxFamilyDoctorFragment();
			break;
		case 82:
			result = new ChatFragment();
			break;
		case 83:
			result = new JkxSignDoctorListFragment();
			result.setArguments(args);
			break;
		/* 签约详情 */
		case 84:
			result = new JkxSignDoctorDetailsFragment();
			result.setArguments(args);
			break;
		case 85:
			result = new JkxQRCodeFragmnet();
			break;
		case 86:
			result = new JkxEvaluateFragment();
			result.setArguments(args);
			break;
		case 87:
			result = new JkxSignHospitalListFragment();
			break;
		case 88:
			result = new JkxSignFragment();
			result.setArguments(args);
			break;
		/* 解约 */
		case 89:
			result = new JkxCancelSignDoctorFragment();
			result.setArguments(args);
			break;
		case 90:
			result = new JkxSignAddFriendsFragment();
			result.setArguments(args);
			break;
		case 91:
			result = new JkxSignModifyFriendsFragment();
			result.setArguments(args);
			break;
		case 92:
			result = new JkxSignDeleteDoctorFragment();
			break;
		case 93:
			result = new JkxMySignDoctorListFragment();
			break;
		case 94:
			result = new JkxSignMoreEvaluationFragment();
			result.setArguments(args);
			break;
		// 健康记录
		case 95:
			result = new JkxSignHealthRecordsFragment();
			break;
		// 血压记录
		case 96:
			result = new JkxSignBloodPressureRecordsFragment();
			result.setArguments(args);
			break;
		// 添加血压记录
		case 97:
			result = new JkxSignAddBloodPressureRecordFragment();
			result.setArguments(args);
			break;
		// 测量结果
		case 98:
			result = new JkxSignBloodPressureResultFragment();
			result.setArguments(args);
			break;
		/* 签约评价 */
		case 100:
			result = new JkxSignEvaluateFragment();
			result.setArguments(args);
			break;
		/* 选择签约医生 */
		case 101:
			result = new JkxChooseSignDoctorFragment();
			result.setArguments(args);
			break;
		case 102: // 农合取号
			result = new JkxRuralCMSFragment();
			break;
		case 103:
			result = new JkxC020007QueryFragment();
			result.setArguments(args);
			break;
		// 选择地区
		case 106: {
			JkxSelectCityFragment fragment = new JkxSelectCityFragment();
			result = fragment;
			fragment.readArguments(args);
			break;
		}
		case 107:// 农合查询
			result = new JkxRURALQueryFragment();
			result.setArguments(args);
			// Like case 34, this stores the created fragment in a GlobalState static, replaced
			// each time code 107 is built.
			GlobalState.lastResult = result;
			break;
		// 添加血糖记录
		case 108:
			result = new JkxSignAddBloodSugarPressureRecordFragment();
			result.setArguments(args);
			break;
		case 109:
			result = new JkxSignChangeUserFragment();
			result.setArguments(args);
			break;
		case 110:
			result = new JkxC020015QueryFragment();
			result.setArguments(args);
			break;
		case 111:
			result = new JkxC020003QueryFragment();
			result.setArguments(args);
			break;
		case 112:
			result = new JkxB020011Fragment();
			result.setArguments(args);
			break;
		case 115:
			result = new JkxSignDetailBloodSugarFragment();
			result.setArguments(args);
			break;
		case 116:
			result = new JkxBookReferalFragment();
			result.setArguments(args);
			break;
		case 117:
			result = new JkxBookSignDoctorListFragment();
			break;
		// 科室筛选
		case 118:
			result = new JkxDepartmentFragment();
			result.setArguments(args);
			break;
		case 120: {
			JkxMessagePjFragmnet fragment = new JkxMessagePjFragmnet();
			result = fragment;
			fragment.loadArguments(args);
			break;
		}
		case 122:
			result = new JkxSignHomeFragment();
			break;
		case 123:
			result = new JkxHealthDetailsFragment();
			break;
		// Code 124 is checked by popBackStack: going back from it pops tab 3 down to the record
		// for code 125, built by the next case.
		case 124:
			result = new JkxSignHealthKindDistinguishResultFragment();
			result.setArguments(args);
			break;
		case 125:
			result = new JkxSignHealthKindDistinguishFragment();
			result.setArguments(args);
			break;
		case 126:
			result = new JkxSignHealthKindQuestionFragment();
			result.setArguments(args);
			break;
		// 血糖记录
		case 127:
			result = new JkxSignBloodSugarPressureRecordsFragment();
			result.setArguments(args);
			break;
		case 129:
			result = new JkxFamilyMemberListFragment();
			result.setArguments(args);
			break;
		// 科室详情
		case 132:
			result = new JkxDepartmentChildFragment();
			result.setArguments(args);
			break;
		// 血糖统计
		case 133:
			result = new JkxBloodSugarStatisticFragment();
			result.setArguments(args);
			break;
		// 血压统计
		case 134:
			result = new JkxBloodPressureStatisticFragment();
			result.setArguments(args);
			break;
		case 135:
			result = new JkxHealthCardBindFragment();
			break;
		case 136:
			result = new JkxNearbyBussinesserFragment();
			break;
		case 137:
			result = new JkxNotificationListFragment();
			result.setArguments(args);
			break;
		case 138:
			result = new JkxNetPointFragment();
			break;
		case 139:
			result = new JkxNearbybussinessDetailFragment();
			result.setArguments(args);
			break;
		case 141:
			result = new JkxDesignatedMedicalInstitutionsFragment();
			break;
		/* 查询医生团队列表 */
		case 142:
			result = new JkxDoctorTeamListFragment();
			result.setArguments(args);
			break;
		case 143://聊天列表
			result = new ConversationListFragment();
			break;
		/* 接种记录 */
		case 144:
			result = new JkxVaccinationFragment();
			break;
		/* 儿童预防接种信息绑定 */
		case 145:
			result = new JkxBabyInfoBindFragment();
			result.setArguments(args);
			break;
		case 146:
			result = new JkxVaccinationListFragment();
			result.setArguments(args);
			break;
		case 147:
			result = new JkxSearchBraceletDeviceFragment();
			break;
		case 148:// 搜索中
			result = new JkxSearchingBraceletFragment();
			break;
		case 149:// 搜索结果成功
			result = new JkxSearchBraceletDeviceSuccessFragment();
			result.setArguments(args);
			break;
		case 150:// 搜索无结果
			result = new JkxSearchBraceletDeviceFailFragment();
			result.setArguments(args);
			break;
		case 151:// 连接手环成功
			result = new JkxConnectBraceletDeviceSuccessFragment();
			result.setArguments(args);
			break;
		case 152:// 连接手环失败
			result = new JkxConnectBraceletDeviceFailFragment();
			result.setArguments(args);
			break;
		case 153:// 运动纪录
			result = new JkxBraceletDeviceSportDataFragment();
			break;
		case 154:// 睡眠纪录
			result = new JkxBraceletDeviceSleepDataFragment();
			break;
		case 155:
			result = new JkxMyBraceletDeviceFragment();
			break;
		case 156:// 个人信息
			result = new JkxBraceletPersoalInfoFragment();
			break;
		case 157:
			result = new JkxMessageDetailFragment();
			result.setArguments(args);
			break;
		/* 服务包列表 */
		case 158:
			result = new JkxServiceBagListFragment();
			result.setArguments(args);
			break;
		/* 我的服务包 */
		case 159:
			result = new JkxMyServiceBagListFragment();
			break;
		/*  服务包执行  */
		case 160:
			result = new JkxServiceBagExecuteCaseFragment();
			result.setArguments(args);
			break;
		/*  确认服务  */
		case 161:
			result = new JkxConfirmServiceFragment();
			result.setArguments(args);
			break;
		case 162:
			result = new JkxConfirmServiceListFragment();
			break;
		case 163:
			result = new JkxSelectHospitalFragments();
			result.setArguments(args);
			break;
		case 164:
			result = new JkxDepartMentListFragment();
			result.setArguments(args);
			break;
		case 165:
			result = new JkxHYListFragment();
			result.setArguments(args);
			break;
		case 166:
			result = new JkxPatientVisitFragment();
			result.setArguments(args);
			break;
		case 167:
			result = new JkxSelfHelpExaminationDetailFragment();
			result.setArguments(args);
			break;
		case 168:
			result = new JkxHeartCustodyHomePageFragment();
			result.setArguments(args);
			break;
		case 169:
			result = new JkxSelfHelpExaminationListFragment();
			result.setArguments(args);
			break;
		case 170:
			result = new JkxHeartCustodyRecordFragment();
			result.setArguments(args);
			break;
		case 171:
			result = new JkxSelfHelpSendToDoctorFragment();
			result.setArguments(args);
			break;
		case 172:
			result = new JkxHeartCustodyHistoryListFragment();
			result.setArguments(args);
			break;
		case 173:
			result = new JkxHeartCustodyPlayFragment();
			result.setArguments(args);
			break;
		case 174:
			result = new JkxHeartCustodySendToDoctorFragment();
			result.setArguments(args);
			break;
		case 175:
			result = new JkxQuanMinExaminationFragment();
			result.setArguments(args);
			break;
		case 176:
			result = new JkxQuanMinExaminationDetailFragment();
			result.setArguments(args);
			break;
		case 177:
			result = new JkxPersonDocumentFragment();
			result.setArguments(args);
			break;
		case 178:
			result = new JkxHYDetailFragment();
			result.setArguments(args);
			break;
		case 179:
			result = new JkxFamilyMemberListFragments();
			break;
		case 180:
			result = new JkxMakeOrderDetailFragment();
			result.setArguments(args);
			break;
		case 181://医疗保健卡
			result = new JkxMedicalCardFragment();
			result.setArguments(args);
			break;
		case 182:
			result = new JkxRecommandListFragment();
			break;
		case 183:
			result = new JkxHospitalGhXqFragments();
			result.setArguments(args);
			break;
		case 184:
			result = new JkxFindDoctorListFragment();
			result.setArguments(args);
			break;
		case 185:
			result = new JkxFindDoctorDetailFragment();
			result.setArguments(args);
			break;
		case 186:
			result = new JkxDoctorEvaluateListFragment();
			result.setArguments(args);
			break;
		case 187:
			result = new JkxFindDoctorRecommandListFragment();
			break;
		case 188:
			result = new JkxMyMakeOrderListFragment();
			break;
		case 189: {
			JkxPjFragments fragment = new JkxPjFragments();
			result = fragment;
			fragment.readArguments(args);
			break;
		}
		case 190:
			result = new JkxMainFindFragment();
			break;
		case 191:
			result = new JkxCommunityListFragment();
			break;
		/* 查询绑定设备列表 */
		case 192:
			result = new JkxWiseBindListFragment();
			break;
		/* 设备绑定 */
		case 193:
			result = new JkxBindDeviceFragment();
			result.setArguments(args);
			break;
		/* 绑定设备完成 */
		case 194:
			result = new JkxBindDeviceFinishFragment();
			result.setArguments(args);
			break;
		/* 取消绑定设备 */
		case 195:
			result = new JkxCancelBindDeviceFragment();
			result.setArguments(args);
			break;
		/* 无设备 */
		case 196:
			result = new JkxWiseBindEmptyFragment();
			break;
		/* 我的家人 */
		case 197:
			result = new JkxMyFamilyMemberListFragment();
			break;
		case 198:
			result = new JkxMySpaceSetHelpFragment();
			break;
		case 199:
			result = new JkxSignRecordListFragment();
			break;
		case 200:
			result = new JkxSignCancelFragment();
			result.setArguments(args);
			break;
		case 201:
			result = new JkxSignRecordDetailFragment();
			result.setArguments(args);
			break;
		case 202:
			result = new JkxHomeDoctorAuthorizeFragment();
			break;
		case 203:
			result = new JkxNotificationDetailFragment();
			result.setArguments(args);
			break;
		case 204:
			result = new JkxHelpManualListFragment();
			break;
		case 205:
			result = new JkxChangeChildrenListFragment();
			break;
		case 206:
			result = new JkxApplyPurchaseFragment();
			break;
		case 207:
			result = new JkxApplyPurchaseDetailFragment();
			result.setArguments(args);
			break;
		case 208:
			result = new JkxApplyPurchaseListFragment();
			break;
		case 209:
			result = new JkxPurchasePharmacyFragment();
			break;
		case 210:
			result = new JkxPurchaseRecipeDetailFragment();
			result.setArguments(args);
			break;
		case 211:
			result = new JkxHealthCertificateListFragment();
			break;
		case 212:
			result = new JkxHealthCertificateDetailFragment();
			result.setArguments(args);
			break;
		case 213:
			result = new JkxWebChromeFragment();
			result.setArguments(args);
			break;
		case 214:
			result = new JkxMedicalCareConsultationFragment();
			break;
		case 215:
			result = new JkxMedicalCareCustomizationFragment();
			break;
		case 216:
			result = new JkxFamilyDoctorHomeFragment();
			break;
		case 217:
			result = new JkxHealthCertificatePjFragment();
			result.setArguments(args);
			break;
		case 218:
			result = new JkxInsuranceFragment();
			break;
		default:// 欢迎界面
			result = new JkxWelcomeFragment();
			break;
		}
		return result;
	}

	/**
	 * Looks for a record with this code in the current tab's stack and returns its fragment. It
	 * builds a new fragment instead when there are no stacks, no stack for tabId, an empty stack
	 * or no matching code. Only the first match from the bottom is used. A reused fragment gets
	 * new arguments only when args is non-null, and no branch here pushes anything; callers do
	 * that.
	 */
	private Fragment getOrCreateFragment(int code, Bundle args) {
		if (tabStacks != null) {
			boolean hasTabId = false;
			int targetTabIndex = 0;
			for (int i = 0; i < tabStacks.length; i++) {
				int stackTabId = tabStacks[i].getIndex();
				if (stackTabId == tabId) {
					hasTabId = true;
					targetTabIndex = i;
					break;
				}
			}
			/*
			 * 判断当前TAB目标stack是否存在,如果不存在则直接创建
			 */
			if (!hasTabId) {
				return createFragment(code, args);
			}
			FragmentRecord[] records = tabStacks[targetTabIndex].getFragments();
			if (records == null) {
				return createFragment(code, args);
			}
			boolean hasFragment = false;
			int targetIndex = 0;
			for (int i = 0; i < records.length; i++) {
				if (records[i].getCode() == code) {
					hasFragment = true;
					targetIndex = i;
					break;
				}
			}
			if (!hasFragment) {
				return createFragment(code, args);
			}
			Fragment result = records[targetIndex].getFragment();
			if (args != null) {
				result.setArguments(args);
			}
			return result;
		} else {
			Fragment result = createFragment(code, args);
			return result;
		}
	}

	/**
	 * Same value as getActiveFragmentId; set by showFragment, replaceFragment and popBackStack,
	 * but not by popToFragment or the clearing methods.
	 */
	public int getCurrentFragmentId() {
		return currentFragmentId;
	}

	/**
	 * Uses the same lookup as getOrCreateFragment but returns null instead of creating. It
	 * searches the stack of the current tabId field, not a tab passed in, and returns the lowest
	 * record with this code when several match.
	 */
	public Fragment findFragment(int code) {
		if (tabStacks != null) {
			boolean hasTabId = false;
			int targetTabIndex = 0;
			for (int i = 0; i < tabStacks.length; i++) {
				int stackTabId = tabStacks[i].getIndex();
				if (stackTabId == tabId) {
					hasTabId = true;
					targetTabIndex = i;
					break;
				}
			}
			/*
			 * 判断当前TAB目标stack是否存在
			 */
			if (!hasTabId) {
				return null;
			}
			FragmentRecord[] records = tabStacks[targetTabIndex].getFragments();
			if (records == null) {
				return null;
			}
			boolean hasFragment = false;
			int targetIndex = 0;
			for (int i = 0; i < records.length; i++) {
				if (records[i].getCode() == code) {
					hasFragment = true;
					targetIndex = i;
					break;
				}
			}
			if (!hasFragment) {
				return null;
			}
			Fragment result = records[targetIndex].getFragment();
			return result;
		}
		return null;
	}

	/**
	 * Brings an action to the front of the current tab. If no record in that tab has the code, it
	 * hides the present top, adds a new fragment and pushes it. Otherwise it hides the top, shows
	 * the existing fragment and moves its record to the end of the array. When stacks exist but
	 * none belongs to tabId, neither branch runs, so nothing is committed or recorded.
	 */
	public void replaceFragment(int containerId, int action, Bundle args) {
		if (fragmentManager != null) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			Fragment oldFragment = findFragment(action);

			/*
			 * 替换fragment
			 */
			boolean hasTabId = false;
			int targetTabIndex = 0;
			for (int i = 0; tabStacks != null && i < tabStacks.length; i++) {
				int stackTabId = tabStacks[i].getIndex();
				if (stackTabId == tabId) {
					hasTabId = true;
					targetTabIndex = i;
					break;
				}
			}
			// The null-stacks case goes into the create path, because findFragment returns null
			// whenever tabStacks is null, and records stays null so there is nothing to hide.
			if (hasTabId || tabStacks == null) {
				FragmentRecord[] records = hasTabId ? tabStacks[targetTabIndex]
						.getFragments() : null;
				if (oldFragment == null) {
					Fragment tempFragment = createFragment(action, args);
					if (records != null) {
						ft.hide(records[records.length - 1].getFragment());
					}
					ft.add(containerId, tempFragment).commit();

					FragmentRecord record = new FragmentRecord();
					record.setCode(action);
					record.setFragment(tempFragment);
					pushToStack(record);
				} else {
					// If the found record is already on top, the same fragment is hidden and shown
					// in one transaction, and the rotation below leaves the array order as it was.
					ft.hide(records[records.length - 1].getFragment()).show(
							oldFragment).commit();

					// targetIndex is found again with the same first-match rule findFragment used,
					// so it points at the record whose fragment was just shown.
					int targetIndex = 0;
					for (int i = 0; i < records.length; i++) {
						if (records[i].getCode() == action) {
							targetIndex = i;
							break;
						}
					}

					// Rotates the chosen record to the top while keeping the others in order: for
					// [A,B,C] choosing A gives [B,C,A], and choosing B copies [A], then [C], then
					// appends B to give [A,C,B]. The index-0 branch produces what the general
					// branch would.
					FragmentRecord[] tempRecords = new FragmentRecord[records.length];

					if (targetIndex == 0) {
						System.arraycopy(records, 1, tempRecords, 0,
								records.length - 1);
						tempRecords[tempRecords.length - 1] = records[0];
					} else {
						System.arraycopy(records, 0, tempRecords, 0,
								targetIndex);
						System.arraycopy(records, targetIndex + 1, tempRecords,
								targetIndex, records.length - 1 - targetIndex);
						tempRecords[tempRecords.length - 1] = records[targetIndex];
					}
					tabStacks[targetTabIndex].setFragments(tempRecords);
				}
				currentFragmentId = action;
			}
		} else {
			throw new IllegalStateException("Please init FragmentManager");
		}
	}

	/**
	 * 压入栈中
	 * 
	 * @param record
	 */
	private void pushToStack(FragmentRecord record) {
		// Appends to the stack of the current tabId field, creating it when needed. A tab id not
		// seen before gets a new FragmentList added at the end of tabStacks by copying into an
		// array one longer, for example 2 stacks become 3. A null record is ignored.
		if (record != null) {
			if (tabStacks != null) {
				boolean hasTabId = false;
				int targetTabIndex = 0;
				for (int i = 0; i < tabStacks.length; i++) {
					if (tabStacks[i].getIndex() == tabId) {
						hasTabId = true;
						targetTabIndex = i;
						break;
					}
				}
				if (hasTabId) {
					tabStacks[targetTabIndex].addFragment(record);
				} else {
					FragmentList stack = new FragmentList();
					stack.setIndex(tabId);
					stack.addFragment(record);

					FragmentList[] temp = new FragmentList[tabStacks.length + 1];
					System.arraycopy(tabStacks, 0, temp, 0, tabStacks.length);
					tabStacks = temp;
					tabStacks[tabStacks.length - 1] = stack;
				}
			} else {
				FragmentList stack = new FragmentList();
				stack.setIndex(tabId);
				stack.addFragment(record);

				tabStacks = new FragmentList[1];
				tabStacks[0] = stack;
			}
		}
	}

	/**
	 * 取出栈内所有Fragment
	 */
	public void popAllFragments(int tabId) {
		// Removes every fragment of the given tab in one transaction and empties its record array,
		// but keeps the tab's FragmentList entry and does not change currentFragmentId. Unlike the
		// other clearing methods it does not check fragmentManager first.
		if (tabStacks != null) {
			boolean hasTabId = false;
			int targetTabIndex = 0;
			for (int i = 0; i < tabStacks.length; i++) {
				int stackTabId = tabStacks[i].getIndex();
				if (stackTabId == tabId) {
					hasTabId = true;
					targetTabIndex = i;
					break;
				}
			}
			/*
			 * 判断当前TAB目标stack是否存在
			 */
			if (!hasTabId) {
				return;
			}
			FragmentRecord[] records = tabStacks[targetTabIndex].getFragments();
			if (records == null) {
				return;
			}
			FragmentTransaction ft = fragmentManager.beginTransaction();
			for (int i = 0; i < records.length; i++) {
				Fragment fragment = records[i].getFragment();
				if (fragment != null) {
					ft.remove(fragment);
				}
			}
			ft.commit();
			tabStacks[targetTabIndex].setFragments(null);
		}
	}

	/**
	 * 移除指定tab栈顶的记录
	 */
	private void removeTab(int tabId) {
		// Only updates bookkeeping: the top record is dropped and no transaction is made, so
		// callers must remove or hide the fragment themselves. The stack must hold a non-null
		// record array when this runs.
		if (tabStacks != null) {
			boolean hasTabId = false;
			int targetTabIndex = 0;
			for (int i = 0; i < tabStacks.length; i++) {
				int stackTabId = tabStacks[i].getIndex();
				if (stackTabId == tabId) {
					hasTabId = true;
					targetTabIndex = i;
					break;
				}
			}
			/*
			 * 判断当前TAB目标stack是否存在
			 */
			if (!hasTabId) {
				return;
			}
			FragmentRecord[] records = tabStacks[targetTabIndex].getFragments();

			// With 3 records, length is 2 and a copy of the first 2 is kept; with 1 record, length
			// is 0 and the array becomes null instead of empty, which the null checks elsewhere
			// rely on.
			int length = records.length - 1;
			if (length < 1) {
				tabStacks[targetTabIndex].setFragments(null);
			} else {
				FragmentRecord[] tempRecords = new FragmentRecord[length];
				System.arraycopy(records, 0, tempRecords, 0,
						tempRecords.length);
				tabStacks[targetTabIndex].setFragments(tempRecords);
			}
		}
	}

	public int getActiveFragmentId() {
		return currentFragmentId;
	}

	/**
	 * Returns the last record's fragment of the given tab, or null when there are no stacks, no
	 * stack for that tab, or no records.
	 */
	public Fragment getTopFragment(int tabId) {
		if (tabStacks != null) {
			boolean hasTabId = false;
			int targetTabIndex = 0;
			for (int i = 0; i < tabStacks.length; i++) {
				if (tabStacks[i].getIndex() == tabId) {
					hasTabId = true;
					targetTabIndex = i;
					break;
				}
			}
			/*
			 * 判断当前TAB目标stack是否存在
			 */
			if (!hasTabId) {
				return null;
			}
			FragmentRecord[] records = tabStacks[targetTabIndex].getFragments();
			if (records == null) {
				return null;
			}

			Fragment result = records[records.length - 1].getFragment();
			return result;
		}
		return null;
	}

	/**
	 * 当前tab下清除除了栈顶下的所有Fragment
	 * 
	 * @param tabId
	 */
	public void clearBelowTop(int tabId) {
		// Removes every fragment except the top one from the manager and leaves the tab's stack as
		// a single record. For [A,B,C], A and B are removed and [C] remains. The shown or hidden
		// state of the top fragment is left alone. When tabStacks is null, the method returns
		// quietly even if no manager has been set.
		if (tabStacks != null) {
			if (fragmentManager != null) {
				boolean hasTabId = false;
				int targetTabIndex = 0;
				for (int i = 0; i < tabStacks.length; i++) {
					if (tabStacks[i].getIndex() == tabId) {
						hasTabId = true;
						targetTabIndex = i;
						break;
					}
				}
				/*
				 * 判断当前TAB目标stack是否存在
				 */
				if (!hasTabId) {
					return;
				}

				FragmentRecord[] records = tabStacks[targetTabIndex]
						.getFragments();

				// 要求Fragment的size至少为2
				if (records != null && records.length >= 2) {
					FragmentTransaction ft = fragmentManager.beginTransaction();
					for (int i = 0; i < records.length - 1; i++) {
						ft.remove(records[i].getFragment());
					}

					ft.commit();
					FragmentRecord[] tempRecords = new FragmentRecord[1];
					tempRecords[0] = records[records.length - 1];
					tabStacks[targetTabIndex].setFragments(tempRecords);
				}
			} else {
				throw new IllegalStateException("Please init FragmentManager");
			}
		}
	}

	/**
	 * 当前tab下清除除了栈顶和栈底Fragment以外的所有Fragment
	 * 
	 * @param tabId
	 */
	public void removeMiddleFragments(int tabId) {
		// Keeps only the bottom and top of the tab's stack, which needs at least 3 records to act.
		// For [A,B,C,D], B and C are removed from the manager and the stack becomes [A,D].
		if (tabStacks != null) {
			if (fragmentManager != null) {
				boolean hasTabId = false;
				int targetTabIndex = 0;
				for (int i = 0; i < tabStacks.length; i++) {
					if (tabStacks[i].getIndex() == tabId) {
						hasTabId = true;
						targetTabIndex = i;
						break;
					}
				}
				/*
				 * 判断当前TAB目标stack是否存在
				 */
				if (!hasTabId) {
					return;
				}

				FragmentRecord[] records = tabStacks[targetTabIndex]
						.getFragments();
				if (records != null && records.length >= 3) {
					FragmentTransaction ft = fragmentManager.beginTransaction();
					for (int i = 1; i < records.length - 1; i++) {
						ft.remove(records[i].getFragment());
					}

					ft.commit();
					FragmentRecord[] tempRecords = new FragmentRecord[2];
					tempRecords[0] = records[0];
					tempRecords[1] = records[records.length - 1];
					tabStacks[targetTabIndex].setFragments(tempRecords);
				}
			} else {
				throw new IllegalStateException("Please init FragmentManager");
			}
		}
	}

	/**
	 * Pops the tab back to the record with this code and shows it, but only when the stack holds
	 * at least 3 records. The search skips the top record and keeps the highest match, because the
	 * loop has no break. With no match, index stays 0 and everything above the bottom record is
	 * removed. For [A,B,C,D] with B's code, C and D are removed, [A,B] remains and B is shown.
	 */
	public void popToFragment(int tabId, int action) {
		if (tabStacks != null) {
			if (fragmentManager != null) {
				boolean hasTabId = false;
				int targetTabIndex = 0;
				for (int i = 0; i < tabStacks.length; i++) {
					if (tabStacks[i].getIndex() == tabId) {
						hasTabId = true;
						targetTabIndex = i;
						break;
					}
				}
				/*
				 * 判断当前TAB目标stack是否存在
				 */
				if (!hasTabId) {
					return;
				}

				FragmentRecord[] records = tabStacks[targetTabIndex]
						.getFragments();

				if (records != null && records.length >= 3) {
					int index = 0;
					for (int i = 0; i < records.length - 1; i++) {// 不包含最顶
						if (records[i].getCode() == action) {
							index = i;
						}
					}

					FragmentTransaction ft = fragmentManager.beginTransaction();
					for (int i = index + 1; i < records.length; i++) {// 删除传入的action之上的所有Fragment
						ft.remove(records[i].getFragment());
					}

					// The kept records are copied before the transaction is committed, so the
					// stack array already reflects the pop when the removals run.
					FragmentRecord[] list = new FragmentRecord[index + 1];
					for (int i = 0; i <= index; i++) {
						list[i] = records[i];
					}
					tabStacks[targetTabIndex].setFragments(list);

					ft.show(list[list.length - 1].getFragment());
					ft.commit();
				}
			} else {
				throw new IllegalStateException("Please init FragmentManager");
			}
		}
	}

	/**
	 * 取出当前选项卡下所有的Fragment
	 * 
	 * @param tabId
	 *            选项卡
	 */
	public void removeAllFragments(int tabId) {
		// Removes every fragment of the tab in one transaction. Each loop pass calls removeTab
		// once, and n passes shrink an n-record stack to null: for 3 records, 3 becomes 2, then 1,
		// then null. The FragmentList entry itself stays in tabStacks.
		if (tabStacks != null) {
			if (fragmentManager != null) {
				boolean hasTabId = false;
				int targetTabIndex = 0;
				for (int i = 0; i < tabStacks.length; i++) {
					if (tabStacks[i].getIndex() == tabId) {
						hasTabId = true;
						targetTabIndex = i;
						break;
					}
				}
				/*
				 * 判断当前TAB目标stack是否存在
				 */
				if (!hasTabId) {
					return;
				}
				FragmentRecord[] records = tabStacks[targetTabIndex]
						.getFragments();
				if (records != null) {
					FragmentTransaction ft = fragmentManager.beginTransaction();
					for (int i = 0; i < records.length; i++) {
						ft.remove(records[i].getFragment());
						removeTab(tabId);
					}
					ft.commit();
				} else {
					return;
				}
			} else {
				throw new IllegalStateException("Please init FragmentManager");
			}
		}
	}

	/**
	 * 拦截返回键
	 * 
	 * @return true 拦截,false 不拦截
	 */
	public boolean popBackStack(int tabId, int action) {
		// Handles the back key for a tab and returns true when it consumed the event. The special
		// codes 5, 2 and 124 are checked first, then either the tab's only record is dropped with
		// false returned, or the top is removed and the new top shown. It returns false when there
		// are no stacks or no stack for the tab, and true for an existing but empty stack.
		if (tabStacks != null) {
			if (fragmentManager != null) {
				boolean hasTabId = false;
				int targetTabIndex = 0;
				for (int i = 0; i < tabStacks.length; i++) {
					if (tabStacks[i].getIndex() == tabId) {
						hasTabId = true;
						targetTabIndex = i;
						break;
					}
				}
				/*
				 * 判断当前TAB目标stack是否存在
				 */
				if (!hasTabId) {
					return false;
				}

				FragmentRecord[] records = tabStacks[targetTabIndex]
						.getFragments();

				if (records == null) {
					return true;
				}
				// The top record's code decides which special case applies; the tabId parameter
				// shadows the field, so the tab handled here is the one passed in.
				int currActiveFragementId = records[records.length - 1]
						.getCode();

				// With code 5 on top, tabs 2 and 3 are emptied and false lets the caller handle
				// back itself, while this tab's own stack is left untouched.
				if (currActiveFragementId == 5) {
					removeAllFragments(TAB_2);
					removeAllFragments(TAB_3);
					return false;
				}
				// Code 2 only clears tab 1 and then falls through, so the normal pop below still
				// runs for this tab.
				if (currActiveFragementId == 2) {
					removeAllFragments(TAB_1);
				}
				// With code 124 on top, the tab-3 stack is popped to its code-125 record and the
				// event is consumed. popToFragment acts only when that stack has at least 3
				// records.
				if (currActiveFragementId == 124) {
					popToFragment(TAB_3, 125);
					return true;
				}
				// A single remaining record is dropped from the stack without a transaction, and
				// false is returned so the caller handles leaving. currentFragmentId becomes the
				// top code of the stack stored just before this tab in tabStacks, or of the first
				// stack when this tab is first, which after removeTab may be this tab's own
				// now-null records.
				if (records.length < 2) {
					removeTab(tabId);
					FragmentRecord[] prevRecords;
					if (targetTabIndex < 1) {
						prevRecords = tabStacks[0].getFragments();
					} else {
						prevRecords = tabStacks[targetTabIndex - 1].getFragments();
					}
					if (prevRecords != null && prevRecords.length >= 1) {
						currentFragmentId = prevRecords[prevRecords.length - 1]
								.getCode();
					}
					return false;
				}

				// With two or more records, the top fragment is removed, the stack is shortened by
				// removeTab, and the new top is shown in the same transaction. For [A,B,C], C is
				// removed, B is shown, and currentFragmentId becomes B's code.
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.remove(records[records.length - 1].getFragment());

				removeTab(tabId);

				FragmentRecord[] prevRecords = tabStacks[targetTabIndex].getFragments();
				ft.show(prevRecords[prevRecords.length - 1].getFragment());
				ft.commit();
				currentFragmentId = prevRecords[prevRecords.length - 1]
						.getCode();
				return true;
			} else {
				throw new IllegalStateException("Please init FragmentManager");
			}
		}
		return false;
	}

}
