/*
 * Describes the column layout of the fixed-asset master import as an enum. Each constant carries
 * four values: a column code string, a maximum length, a flag for whether the column is required,
 * and a ColumnType that classifies the content the column holds. The values are fixed when the
 * constant is created and are read through public fields.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import jp.co.zaltefen.trans2.gl.define.ColumnType;

/**
 * 固定資産マスタレイアウト
 */
public enum AssetImportDataType {

	/**
	 * The declaration order of the constants fixes their ordinal() values and the order in which
	 * values() returns them. For example, KAI_CODE is ordinal 0 and ASSET_NO is ordinal 1.
	 */
	KAI_CODE("C00596", 10, true, ColumnType.HalfCharOrNumber),

	ASSET_NO("C01891", 8, true, ColumnType.HalfCharOrNumber),

	ASSET_SUB_NO("C10688", 8, true, ColumnType.HalfCharOrNumber),

	ASSET_NAME("C00927", 40, true, ColumnType.Fullsize),

	/**
	 * ASSET_KBN, USE_KBN and ASSYUKU_METHOD are the only columns typed ColumnType.None. Their
	 * content is not classified like the other columns.
	 */
	ASSET_KBN("C01101", 4, true, ColumnType.None),

	ITEM_1("C03980", 20, false, ColumnType.Fullsize),

	ITEM_2("C03981", 20, false, ColumnType.Fullsize),

	ITEM_3("C03982", 20, false, ColumnType.Fullsize),

	ITEM_4("C03983", 20, false, ColumnType.Fullsize),

	DEP_CODE("C10628", 10, true, ColumnType.HalfCharOrNumberOrMark),

	CHARGE_DEP_CODE("C04175", 10, true, ColumnType.HalfCharOrNumberOrMark),

	CHARGE_RATE("C04019", 5, true, ColumnType.Number),

	CONS_CODE("C03938", 10, false, ColumnType.HalfCharOrNumberOrMark),

	DET_CODE("C03933", 10, false, ColumnType.HalfCharOrNumberOrMark),

	ASSET_GROUP_CODE("C03920", 10, false, ColumnType.HalfCharOrNumberOrMark),

	KNR1_CODE("C01561", 10, false, ColumnType.HalfCharOrNumber),

	KNR2_CODE("C01562", 10, false, ColumnType.HalfCharOrNumber),

	KNR3_CODE("C01563", 10, false, ColumnType.HalfCharOrNumber),

	USE_KBN("C04101", 4, true, ColumnType.None),

	SYUTOKU_DATE("C01138", 10, true, ColumnType.Date),

	DEPR_DATE("C11925", 10, true, ColumnType.Date),

	/**
	 * Every Amount column has a length of 18. They are required only for SYUTOKU_COST,
	 * BEGIN_SYUTOKU_COST and BEGIN_BOKA_COST.
	 */
	SYUTOKU_COST("C03976", 18, true, ColumnType.Amount),

	ASSETKIND_CODE("C00654", 10, true, ColumnType.HalfCharOrNumberOrMark),

	DEPR_RATE("C01166", 5, false, ColumnType.Number),

	QUANTITY("CFA001", 8, true, ColumnType.Number),

	ESTIMATED_LIFE("C00350", 5, true, ColumnType.Number),

	CITY_CODE("C04163", 10, true, ColumnType.HalfCharOrNumberOrMark),

	BUY_TRI_CODE("CFA002", 10, true, ColumnType.HalfCharOrNumberOrMark),

	VALUE_AMOUNT("CFA003", 18, false, ColumnType.Amount),

	BEGIN_SYUTOKU_COST("C10632", 18, true, ColumnType.Amount),

	BEGIN_GENSON_COST("C10634", 18, false, ColumnType.Amount),

	BEGIN_BOKA_COST("C01040", 18, true, ColumnType.Amount),

	REV_COST("C04158", 18, false, ColumnType.Amount),

	SALVAGE_AMOUNT("C00198", 18, false, ColumnType.Amount),

	SINKOKU_VALUE_AMOUNT("CFA004", 18, false, ColumnType.Amount),

	CHANGE_BEGIN_BOKA_COST("CFA005", 18, false, ColumnType.Amount),

	/**
	 * CHANGE_ESTIMATED_LIFE allows 3 characters, while ESTIMATED_LIFE allows 5, although both are
	 * Number columns.
	 */
	CHANGE_ESTIMATED_LIFE("CFA006", 3, false, ColumnType.Number),

	ASSYUKU_METHOD("C10770", 12, false, ColumnType.None),

	BEGIN_ASSYUKU_SYUTOKU_RESV("CFA007", 18, false, ColumnType.Amount),

	BEGIN_ASSYUKU_BOKA_RESV("CFA008", 18, false, ColumnType.Amount);

	/**
	 * Holds the column code, not the constant's identifier. Enum.name() still returns the
	 * identifier, so KAI_CODE.name() gives "KAI_CODE" while KAI_CODE.name gives "C00596".
	 */
	public String name;

	public int length;

	public boolean must;

	public ColumnType type;

	/**
	 * Enum constructors are implicitly private. This constructor runs once per constant when the
	 * enum class is initialised.
	 */
	private AssetImportDataType(String name, int length, boolean must, ColumnType type) {
		this.name = name;
		this.length = length;
		this.must = must;
		this.type = type;
	}

}
