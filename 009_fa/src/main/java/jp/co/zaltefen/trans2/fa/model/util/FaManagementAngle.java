package jp.co.zaltefen.trans2.fa.model.util;

import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 固定資産一覧、ランキングの管理区分
 */
public enum FaManagementAngle {
	
	/** 指定しない*/
	NONE(0),
	
	/** 部門*/
	DEPARTMENT(1),
	
	/** 科目*/
	ITEM(2),
	
	/** 資産種別*/
	ASSET_KIND(3),
	
	/** 工事*/
	CONSTRACTION(4),
	
	/** 資産細目*/
	DETAIL(5),
	
	/** 資産グループ*/
	ASSET_GROUP(6),
	
	/** 管理1*/
	MANAGEMENT1(7),
	
	/** 管理2*/
	MANAGEMENT2(8),
	
	/** 管理3*/
	MANAGEMENT3(9);
	
	/**
	 * 値
	 */
	public int value;
	
	/**
	 * コンストラクタ
	 * @param value
	 */
	private FaManagementAngle(int value) {
		// Each value matches its declaration position, from NONE at 0 to MANAGEMENT3 at 9.
		this.value = value;
	}
	
	/**
	 * 名称取得<br>
	 * <br>
	 * ex.<br>
	 * 指定しない → ""<br>
	 * 部門 → 部門<br>
	 * 科目 → 会社マスタの科目呼称<br>
	 * 固定資産管理帳簿マスタの管理１を参照<br>
	 * <br>
	 * 
	 * @param angle　
	 * @param company　
	 * @param faCtl　
	 * @return 名称
	 */
	public static String getName(FaManagementAngle angle, Company company, FaControll faCtl) {
		
		// A null angle matches no branch and falls through to return null. company is read only
		// for ITEM and faCtl only for MANAGEMENT1 to MANAGEMENT3, so for other angles either may
		// be null.
		if (NONE == angle) {
			return "";
			
		} else if (DEPARTMENT == angle) {
			return "C03942"; // 部門
			
		} else if (ITEM == angle) {
			return company.getAccountConfig().getItemName();
			
		} else if (ASSET_KIND == angle) {
			return "C01103"; // 資産種別
			
		} else if (CONSTRACTION == angle) {
			return "C03937"; // 工事
			
		} else if (DETAIL == angle) {
			return "C03932"; // 細目
			
		} else if (ASSET_GROUP == angle) {
			return "C03923"; // 資産グループ
			
		} else if (MANAGEMENT1 == angle) {
			return faCtl.getKNR_NAME_1();

		} else if (MANAGEMENT2 == angle) {
			return faCtl.getKNR_NAME_2();

		} else if (MANAGEMENT3 == angle) {
			return faCtl.getKNR_NAME_3();
		}
		
		return null;
	}
	
	/**
	 * 名称取得<br>
	 * <br>
	 * ex.<br>
	 * 指定しない → C01748<br>
	 * 部門 → C03942<br>
	 * 科目 → C00077<br>
	 * 固定資産管理帳簿マスタの管理１を参照<br>
	 * <br>
	 * 
	 * @param angle　FA管理区分
	 * @param faCtl　FA管理マスタ
	 * @return 名称
	 */
	public static String getName(FaManagementAngle angle, FaControll faCtl) {
		
		// Switching on a null angle throws NullPointerException. For NONE, ITEM and ASSET_KIND,
		// this overload returns different values from the one above.
		switch (angle) {
			case NONE:
				return "C01748";
				
			case DEPARTMENT:
				return "C03942"; // 部門
				
			case ITEM:
				return "C00077";
				
			case ASSET_KIND:
				return "C10846";
				
			case CONSTRACTION:
				return "C03937"; // 工事
				
			case DETAIL:
				return "C03932"; // 細目
				
			case ASSET_GROUP:
				return "C03923"; // 資産グループ
				
			case MANAGEMENT1:
				return faCtl.getKNR_NAME_1();

			case MANAGEMENT2:
				return faCtl.getKNR_NAME_2();

			case MANAGEMENT3:
				return faCtl.getKNR_NAME_3();

			// Reached only by a constant that has no case of its own.
			default:
				return null;
		}
	}
	
}
