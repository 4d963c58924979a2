package jp.co.zaltefen.trans2.ap.model.payment.checkList;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * í_ñÒ
 */
public class T_AP0262 extends TransferBase {

	/**
	 * Each instance is one row of the check list, either a payment detail or a sum row; GOUKEI_FLG
	 * tells which. The row order comes from the query, not from this class.
	 */
	protected Date sIHA_DATE;
	protected String sIHA_CODE;
	protected String tRINAME;

	protected String tRINAMEK;
	protected String tJKCODE;
	protected String fURI_KOZA_CODE2;

	/**
	 * A blank value in a sum row means the key currency, and KIN rather than IN_SIHA_KIN is then
	 * the amount shown.
	 */
	protected String cUR_CODE;
	/**
	 * This is the amount in the row's own currency. It is shown on the upper detail line and on
	 * sum rows that carry a currency code.
	 */
	protected BigDecimal iN_SIHA_KIN;

	/**
	 * This amount is shown on the under detail line and on sum rows with a blank currency code.
	 */
	protected BigDecimal kIN;
	/**
	 * Only 00 and 10 map to a label. The value must be non-null, because equals is called on it
	 * directly.
	 */
	protected String sIHA_KBN;
	protected String dENNO;

	protected String sEI_NO;
	protected Date dENDATE;
	protected String dEPCODE;
	protected String dEPNAME;
	protected String kMKCODE;
	protected String kMKNAME;
	protected String uTK_NO;
	protected String sIHA_DENNO;
	/**
	 * Codes 0 to 3 map to status labels. The value must be non-null, because equals is called on
	 * it directly.
	 */
	protected String kESAI_KBN;
	/**
	 * Exactly 0 means no hold; any other value prints the hold label.
	 */
	protected String hORYU;
	protected String hOH_CODE;
	protected String hOH_NAME;
	protected String fURI_KOZA_CODE;
	protected String fURI_BNK_NAME;
	protected String fURI_KOZA_CODE1;
	protected String tEK;
	/**
	 * The decimal digits are held as text. Sum rows parse them with Integer.parseInt, where a
	 * blank value means 0, and the upper detail line reads them as an int.
	 */
	protected String dEC_KETA;
	/**
	 * 0 marks a detail row, 1 a payee sum, 2 a day sum and 3 the grand total. The query orders
	 * rows by this level, and the value must be non-null, because it is compared with equals.
	 */
	protected String gOUKEI_FLG;
	/**
	 * This is an int, so an unset value is 0. It is compared against SlipState values to choose
	 * the entry or approval labels.
	 */
	protected int uPD_KBN;
	/**
	 * Only 1 changes the label for KESAI_KBN 2. Any other value, including the default 0, keeps
	 * the ordinary label.
	 */
	protected int fB_KBN;

	/**
	 * @return cUR_CODE
	 */
	public String getCUR_CODE() {
		return cUR_CODE;
	}

	/**
	 * @param cur_code ê›íËÇ∑ÇÈ cUR_CODE
	 */
	public void setCUR_CODE(String cur_code) {
		cUR_CODE = cur_code;
	}

	/**
	 * @return dEC_KETA
	 */
	public String getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dec_keta ê›íËÇ∑ÇÈ dEC_KETA
	 */
	public void setDEC_KETA(String dec_keta) {
		dEC_KETA = dec_keta;
	}

	/**
	 * @return dENDATE
	 */
	public Date getDENDATE() {
		return dENDATE;
	}

	/**
	 * @param dendate ê›íËÇ∑ÇÈ dENDATE
	 */
	public void setDENDATE(Date dendate) {
		dENDATE = dendate;
	}

	/**
	 * @return dENNO
	 */
	public String getDENNO() {
		return dENNO;
	}

	/**
	 * @param denno ê›íËÇ∑ÇÈ dENNO
	 */
	public void setDENNO(String denno) {
		dENNO = denno;
	}

	/**
	 * @return dEPCODE
	 */
	public String getDEPCODE() {
		return dEPCODE;
	}

	/**
	 * @param depcode ê›íËÇ∑ÇÈ dEPCODE
	 */
	public void setDEPCODE(String depcode) {
		dEPCODE = depcode;
	}

	/**
	 * @return dEPNAME
	 */
	public String getDEPNAME() {
		return dEPNAME;
	}

	/**
	 * @param depname ê›íËÇ∑ÇÈ dEPNAME
	 */
	public void setDEPNAME(String depname) {
		dEPNAME = depname;
	}

	/**
	 * @return fURI_BNK_NAME
	 */
	public String getFURI_BNK_NAME() {
		return fURI_BNK_NAME;
	}

	/**
	 * @param furi_bnk_name ê›íËÇ∑ÇÈ fURI_BNK_NAME
	 */
	public void setFURI_BNK_NAME(String furi_bnk_name) {
		fURI_BNK_NAME = furi_bnk_name;
	}

	/**
	 * @return fURI_KOZA_CODE
	 */
	public String getFURI_KOZA_CODE() {
		return fURI_KOZA_CODE;
	}

	/**
	 * @param furi_koza_code ê›íËÇ∑ÇÈ fURI_KOZA_CODE
	 */
	public void setFURI_KOZA_CODE(String furi_koza_code) {
		fURI_KOZA_CODE = furi_koza_code;
	}

	/**
	 * @return fURI_KOZA_CODE2
	 */
	public String getFURI_KOZA_CODE2() {
		return fURI_KOZA_CODE2;
	}

	/**
	 * @param furi_koza_code2 ê›íËÇ∑ÇÈ fURI_KOZA_CODE2
	 */
	public void setFURI_KOZA_CODE2(String furi_koza_code2) {
		fURI_KOZA_CODE2 = furi_koza_code2;
	}

	/**
	 * @return gOUKEI_FLG
	 */
	public String getGOUKEI_FLG() {
		return gOUKEI_FLG;
	}

	/**
	 * @param goukei_flg ê›íËÇ∑ÇÈ gOUKEI_FLG
	 */
	public void setGOUKEI_FLG(String goukei_flg) {
		gOUKEI_FLG = goukei_flg;
	}

	/**
	 * @return hOH_CODE
	 */
	public String getHOH_CODE() {
		return hOH_CODE;
	}

	/**
	 * @param hoh_code ê›íËÇ∑ÇÈ hOH_CODE
	 */
	public void setHOH_CODE(String hoh_code) {
		hOH_CODE = hoh_code;
	}

	/**
	 * @return hOH_NAME
	 */
	public String getHOH_NAME() {
		return hOH_NAME;
	}

	/**
	 * @param hoh_name ê›íËÇ∑ÇÈ hOH_NAME
	 */
	public void setHOH_NAME(String hoh_name) {
		hOH_NAME = hoh_name;
	}

	/**
	 * @return hORYU
	 */
	public String getHORYU() {
		return hORYU;
	}

	/**
	 * @param horyu ê›íËÇ∑ÇÈ hORYU
	 */
	public void setHORYU(String horyu) {
		hORYU = horyu;
	}

	/**
	 * @return iN_SIHA_KIN
	 */
	public BigDecimal getIN_SIHA_KIN() {
		return iN_SIHA_KIN;
	}

	/**
	 * @param in_siha_kin ê›íËÇ∑ÇÈ iN_SIHA_KIN
	 */
	public void setIN_SIHA_KIN(BigDecimal in_siha_kin) {
		iN_SIHA_KIN = in_siha_kin;
	}

	/**
	 * @return kESAI_KBN
	 */
	public String getKESAI_KBN() {
		return kESAI_KBN;
	}

	/**
	 * @param kesai_kbn ê›íËÇ∑ÇÈ kESAI_KBN
	 */
	public void setKESAI_KBN(String kesai_kbn) {
		kESAI_KBN = kesai_kbn;
	}

	/**
	 * @return kIN
	 */
	public BigDecimal getKIN() {
		return kIN;
	}

	/**
	 * @param kin ê›íËÇ∑ÇÈ kIN
	 */
	public void setKIN(BigDecimal kin) {
		kIN = kin;
	}

	/**
	 * @return kMKCODE
	 */
	public String getKMKCODE() {
		return kMKCODE;
	}

	/**
	 * @param kmkcode ê›íËÇ∑ÇÈ kMKCODE
	 */
	public void setKMKCODE(String kmkcode) {
		kMKCODE = kmkcode;
	}

	/**
	 * @return kMKNAME
	 */
	public String getKMKNAME() {
		return kMKNAME;
	}

	/**
	 * @param kmkname ê›íËÇ∑ÇÈ kMKNAME
	 */
	public void setKMKNAME(String kmkname) {
		kMKNAME = kmkname;
	}

	/**
	 * @return sEI_NO
	 */
	public String getSEI_NO() {
		return sEI_NO;
	}

	/**
	 * @param sei_no ê›íËÇ∑ÇÈ sEI_NO
	 */
	public void setSEI_NO(String sei_no) {
		sEI_NO = sei_no;
	}

	/**
	 * @return sIHA_CODE
	 */
	public String getSIHA_CODE() {
		return sIHA_CODE;
	}

	/**
	 * @param siha_code ê›íËÇ∑ÇÈ sIHA_CODE
	 */
	public void setSIHA_CODE(String siha_code) {
		sIHA_CODE = siha_code;
	}

	/**
	 * @return sIHA_DATE
	 */
	public Date getSIHA_DATE() {
		return sIHA_DATE;
	}

	/**
	 * @param siha_date ê›íËÇ∑ÇÈ sIHA_DATE
	 */
	public void setSIHA_DATE(Date siha_date) {
		sIHA_DATE = siha_date;
	}

	/**
	 * @return sIHA_DENNO
	 */
	public String getSIHA_DENNO() {
		return sIHA_DENNO;
	}

	/**
	 * @param siha_denno ê›íËÇ∑ÇÈ sIHA_DENNO
	 */
	public void setSIHA_DENNO(String siha_denno) {
		sIHA_DENNO = siha_denno;
	}

	/**
	 * @return sIHA_KBN
	 */
	public String getSIHA_KBN() {
		return sIHA_KBN;
	}

	/**
	 * @param siha_kbn ê›íËÇ∑ÇÈ sIHA_KBN
	 */
	public void setSIHA_KBN(String siha_kbn) {
		sIHA_KBN = siha_kbn;
	}

	/**
	 * @return tEK
	 */
	public String getTEK() {
		return tEK;
	}

	/**
	 * @param tek ê›íËÇ∑ÇÈ tEK
	 */
	public void setTEK(String tek) {
		tEK = tek;
	}

	/**
	 * @return tJKCODE
	 */
	public String getTJKCODE() {
		return tJKCODE;
	}

	/**
	 * @param tjkcode ê›íËÇ∑ÇÈ tJKCODE
	 */
	public void setTJKCODE(String tjkcode) {
		tJKCODE = tjkcode;
	}

	/**
	 * @return tRINAME
	 */
	public String getTRINAME() {
		return tRINAME;
	}

	/**
	 * @param triname ê›íËÇ∑ÇÈ tRINAME
	 */
	public void setTRINAME(String triname) {
		tRINAME = triname;
	}

	/**
	 * @return tRINAMEK
	 */
	public String getTRINAMEK() {
		return tRINAMEK;
	}

	/**
	 * @param trinamek ê›íËÇ∑ÇÈ tRINAMEK
	 */
	public void setTRINAMEK(String trinamek) {
		tRINAMEK = trinamek;
	}

	/**
	 * @return uTK_NO
	 */
	public String getUTK_NO() {
		return uTK_NO;
	}

	/**
	 * @param utk_no ê›íËÇ∑ÇÈ uTK_NO
	 */
	public void setUTK_NO(String utk_no) {
		uTK_NO = utk_no;
	}

	/**
	 * @return fURI_KOZA_CODE1
	 */
	public String getFURI_KOZA_CODE1() {
		return fURI_KOZA_CODE1;
	}

	/**
	 * @param furi_koza_code1 ê›íËÇ∑ÇÈ fURI_KOZA_CODE1
	 */
	public void setFURI_KOZA_CODE1(String furi_koza_code1) {
		fURI_KOZA_CODE1 = furi_koza_code1;
	}

	/**
	 * @return uPD_KBN
	 */
	public int getUPD_KBN() {
		return uPD_KBN;
	}

	/**
	 * @param uPD_KBN ê›íËÇ∑ÇÈ uPD_KBN
	 */
	public void setUPD_KBN(int uPD_KBN) {
		this.uPD_KBN = uPD_KBN;
	}

	/**
	 * @return fB_KBN
	 */
	public int getFB_KBN() {
		return fB_KBN;
	}

	/**
	 * @param fB_KBN ê›íËÇ∑ÇÈ fB_KBN
	 */
	public void setFB_KBN(int fB_KBN) {
		this.fB_KBN = fB_KBN;
	}

}
