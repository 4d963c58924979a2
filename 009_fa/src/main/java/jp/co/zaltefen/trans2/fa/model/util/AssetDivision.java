/*
 * Two asset divisions carrying int codes 1 and 2; getName returns the message ID string for each.
 */
package jp.co.zaltefen.trans2.fa.model.util;

/**
 * 資産区分
 *
 */
public enum AssetDivision {

	/** 本体資産 */
	BODY(1),

	/** 部品資産 */
	PART(2);
	
	/** enum内で保持した値 */
	public int value;
	
	private AssetDivision(int val){
		this.value = val;
	}
	
	public static String getName(AssetDivision type) {
		switch (type) {
			case BODY :
				return "C00495";
			case PART :
				return "C04098";
		}
		return null;
	}
	
}
