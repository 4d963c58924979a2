/*
 * Depreciation-method codes 0 to 16 as int constants, each paired with a name string, plus a
 * lookup from code to name. getDeprMethodName tests the code against each constant in turn and
 * returns the matching string, or null for any code outside 0 to 16.
 */
package jp.co.zaltefen.trans2.fa.model.util;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 償却方法
 *
 */
public class DeprMethod extends TransferBase {
	
	/**
	 * Codes run from 0 to 16 with no gaps; a new method needs a constant here, a name string below
	 * and a branch in getDeprMethodName.
	 */
	public static final int DEPR_METHOD_NONE = 0;
	public static final int DEPR_METHOD_FIXEDAMOUNT = 1;
	public static final int DEPR_METHOD_FIXEDAMOUNT_MUKEI = 2;
	public static final int DEPR_METHOD_FIXEDRATE = 3;
	public static final int DEPR_METHOD_EQUAL = 4;
	public static final int DEPR_METHOD_LEASE = 5;
	public static final int DEPR_METHOD_OLD_FIXEDAMOUNT = 6;
	public static final int DEPR_METHOD_OLD_FIXEDRATE = 7;
	public static final int DEPR_METHOD_VOLUNTARY_FIXEDAMOUNT = 8;
	public static final int DEPR_METHOD_VOLUNTARY_FIXEDRATE = 9;
	public static final int DEPR_METHOD_FIXEDAMOUNT_FOREIGN = 10;
	public static final int DEPR_METHOD_FIXEDAMOUNT_FOREIGN_MUKEI = 11;
	public static final int DEPR_METHOD_FIXEDRATE_FOREIGN = 12;
	public static final int DEPR_METHOD_DAILY = 13;
	public static final int DEPR_METHOD_FIXEDAMOUNT_DAILY = 14;
	/** 月次償却 */
	public static final int DEPR_METHOD_MONTHLY = 15;
	/** 日次償却(日割計算) */
	public static final int DEPR_METHOD_DAILY_DAYS = 16;
	
	// 償却方法の名称(メッセージID)
	public static final String DEPR_METHOD_NONE_CHAR = "C10716";
	/**
	 * Each name string pairs with the code constant of the same name without the _CHAR suffix.
	 */
	public static final String DEPR_METHOD_FIXEDAMOUNT_CHAR = "C00376";
	public static final String DEPR_METHOD_FIXEDAMOUNT_MUKEI_CHAR = "C04111";
	public static final String DEPR_METHOD_FIXEDRATE_CHAR = "C02236";
	public static final String DEPR_METHOD_EQUAL_CHAR = "C10835";
	public static final String DEPR_METHOD_LEASE_CHAR = "C02237";
	public static final String DEPR_METHOD_OLD_FIXEDAMOUNT_CHAR = "C10836";
	public static final String DEPR_METHOD_OLD_FIXEDRATE_CHAR = "C10837";
	public static final String DEPR_METHOD_VOLUNTARY_FIXEDAMOUNT_CHAR = "C10838";
	public static final String DEPR_METHOD_VOLUNTARY_FIXEDRATE_CHAR = "C10839";
	public static final String DEPR_METHOD_FIXEDAMOUNT_FOREIGN_CHAR = "C11376";
	public static final String DEPR_METHOD_FIXEDAMOUNT_FOREIGN_MUKEI_CHAR = "C11377";
	public static final String DEPR_METHOD_FIXEDRATE_FOREIGN_CHAR = "C11378";
	/**
	 * Unlike the other names, this one and DEPR_METHOD_DAILY_DAYS_CHAR are not of the
	 * C-plus-digits form.
	 */
	public static final String DEPR_METHOD_DAILY_CHAR = "DailyDepriciation";
	public static final String DEPR_METHOD_FIXEDAMOUNT_DAILY_CHAR = "C11897";
	/** 月次償却 */
	public static final String DEPR_METHOD_MONTHLY_CHAR = "C11929";
	/** 日次償却(日割計算) */
	public static final String DEPR_METHOD_DAILY_DAYS_CHAR = "DailyDepriciation(Days)";

	
	public static String getDeprMethodName(int deprMethod){
		 // The codes are distinct, so the order of the tests does not change the result; for
		 // example 5 fails the first five tests and returns DEPR_METHOD_LEASE_CHAR.
		 if(deprMethod == DEPR_METHOD_NONE){
			 return DEPR_METHOD_NONE_CHAR;
		 }else if(deprMethod == DEPR_METHOD_FIXEDAMOUNT){
			 return DEPR_METHOD_FIXEDAMOUNT_CHAR;
		 }else if(deprMethod == DEPR_METHOD_FIXEDAMOUNT_MUKEI){
			 return DEPR_METHOD_FIXEDAMOUNT_MUKEI_CHAR;
		 }else if(deprMethod == DEPR_METHOD_FIXEDRATE){
			 return DEPR_METHOD_FIXEDRATE_CHAR;
		 }else if(deprMethod == DEPR_METHOD_EQUAL){
			 return DEPR_METHOD_EQUAL_CHAR;
		 }else if(deprMethod == DEPR_METHOD_LEASE){
			 return DEPR_METHOD_LEASE_CHAR;
		 }else if(deprMethod == DEPR_METHOD_OLD_FIXEDAMOUNT){
			 return DEPR_METHOD_OLD_FIXEDAMOUNT_CHAR;
		 }else if(deprMethod == DEPR_METHOD_OLD_FIXEDRATE){
			 return DEPR_METHOD_OLD_FIXEDRATE_CHAR;
		 }else if(deprMethod == DEPR_METHOD_VOLUNTARY_FIXEDAMOUNT){
			 return DEPR_METHOD_VOLUNTARY_FIXEDAMOUNT_CHAR;
		 }else if(deprMethod == DEPR_METHOD_VOLUNTARY_FIXEDRATE){
			 return DEPR_METHOD_VOLUNTARY_FIXEDRATE_CHAR;
		}else if(deprMethod == DEPR_METHOD_FIXEDAMOUNT_FOREIGN){
			 return DEPR_METHOD_FIXEDAMOUNT_FOREIGN_CHAR;
		}else if(deprMethod == DEPR_METHOD_FIXEDAMOUNT_FOREIGN_MUKEI){
			 return DEPR_METHOD_FIXEDAMOUNT_FOREIGN_MUKEI_CHAR;
		}else if(deprMethod == DEPR_METHOD_FIXEDRATE_FOREIGN){
			 return DEPR_METHOD_FIXEDRATE_FOREIGN_CHAR;
		}else if(deprMethod == DEPR_METHOD_DAILY){
			 return DEPR_METHOD_DAILY_CHAR;
		}else if(deprMethod == DEPR_METHOD_FIXEDAMOUNT_DAILY){
			 return DEPR_METHOD_FIXEDAMOUNT_DAILY_CHAR;
		}else if(deprMethod == DEPR_METHOD_MONTHLY){
			 return DEPR_METHOD_MONTHLY_CHAR;
		}else if(deprMethod == DEPR_METHOD_DAILY_DAYS){
			 return DEPR_METHOD_DAILY_DAYS_CHAR;
		}
		
		// Reached for any code without a constant, such as -1 or 17, so callers receive null.
		return null;
	}
	
}
