package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 償却資産申告の明細用クラス
 */
public class FA0140DeprAssetDeclarationReportDetail extends LedgerSheetDetail {
	
	/** 申告区分 **/
	protected String sINKOKU_KBN;

	/** 金額(イ) **/
	protected String cOST_I;

	/** 金額(ロ) **/
	protected String cOST_RO;

	/** 金額(ハ) **/
	protected String cOST_HA;

	/** 金額(ニ) **/
	protected String cOST_NI;

	/** 金額(ホ) **/
	protected String cOST_HO;

	/** 金額(ヘ) **/
	protected String cOST_HE;

	/** 金額(ト) **/
	protected String cOST_TO;

	/** 件数 **/
	protected String cOUNT;

	/**
	 * @return cOST_HA
	 */
	public String getCOST_HA() {
		// Amounts and the count are held as strings, already formatted for printing.
		return cOST_HA;
	}

	/**
	 * @param cost_ha cOST_HA
	 */
	public void setCOST_HA(String cost_ha) {
		// Each cost field holds one column, (イ) to (ト), of the declaration.
		cOST_HA = cost_ha;
	}

	/**
	 * @return cOST_HE
	 */
	public String getCOST_HE() {
		return cOST_HE;
	}

	/**
	 * @param cost_he cOST_HE
	 */
	public void setCOST_HE(String cost_he) {
		cOST_HE = cost_he;
	}

	/**
	 * @return cOST_HO
	 */
	public String getCOST_HO() {
		return cOST_HO;
	}

	/**
	 * @param cost_ho cOST_HO
	 */
	public void setCOST_HO(String cost_ho) {
		cOST_HO = cost_ho;
	}

	/**
	 * @return cOST_I
	 */
	public String getCOST_I() {
		return cOST_I;
	}

	/**
	 * @param cost_i cOST_I
	 */
	public void setCOST_I(String cost_i) {
		cOST_I = cost_i;
	}

	/**
	 * @return cOST_NI
	 */
	public String getCOST_NI() {
		return cOST_NI;
	}

	/**
	 * @param cost_ni cOST_NI
	 */
	public void setCOST_NI(String cost_ni) {
		cOST_NI = cost_ni;
	}

	/**
	 * @return cOST_RO
	 */
	public String getCOST_RO() {
		return cOST_RO;
	}

	/**
	 * @param cost_ro cOST_RO
	 */
	public void setCOST_RO(String cost_ro) {
		cOST_RO = cost_ro;
	}

	/**
	 * @return cOST_TO
	 */
	public String getCOST_TO() {
		return cOST_TO;
	}

	/**
	 * @param cost_to cOST_TO
	 */
	public void setCOST_TO(String cost_to) {
		cOST_TO = cost_to;
	}

	/**
	 * @return cOUNT
	 */
	public String getCOUNT() {
		// The count is a string like the amounts, so it is printed as given.
		return cOUNT;
	}

	/**
	 * @param count cOUNT
	 */
	public void setCOUNT(String count) {
		cOUNT = count;
	}

	/**
	 * @return sINKOKU_KBN
	 */
	public String getSINKOKU_KBN() {
		// The declaration type is stored as given and is not checked here.
		return sINKOKU_KBN;
	}

	/**
	 * @param sinkoku_kbn sINKOKU_KBN
	 */
	public void setSINKOKU_KBN(String sinkoku_kbn) {
		// The JavaBeans property names derived from these accessors are SINKOKU_KBN and COST_xx,
		// since their first two letters are capitals. Renaming an accessor changes the property
		// name.
		sINKOKU_KBN = sinkoku_kbn;
	}

}
