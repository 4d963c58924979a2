package jp.co.zaltefen.trans2.pc.difine;

/**
 * 勘定科目区分
 */
public enum ItemKind {

	/** 0:DC */
	DC("0"),
	
	/** 1:損益 */
	PL("1"),
	
	/** 2:再掲 */
	RE("2");
	
	public String value;
	
	/**
	 * コンストラクタ.
	 * 
	 * @param value 値
	 */
	private ItemKind(String value) {
		this.value = value;
	}

	/**
	 * 文字列からの取得.
	 * 
	 * @param value
	 * @return 勘定科目区分
	 */
	public static ItemKind get(String value) {
		
		// A null argument needs no guard here, because equals(null) returns false and the method
		// falls through to null.
		for (ItemKind flag : values()) {
			if (flag.value.equals(value)) return flag;
		}
		
		return null;
	}
}
