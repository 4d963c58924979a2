package jp.co.zaltefen.trans2.pe.model.agency;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;

/**
 * 伝票マスターPE拠点振替明細情報チェッククラス<br>
 *
 */
public class PESlipAdvancesDetailCondition extends TransferBase {

	/** 会社コード */
	protected String kaiCode = null;

	/** 伝票種別 */
	protected String denSyu = null;

	/** 見積伝票番号 */
	protected String estDenNo = null;

	/** 伝票番号のnullチェック */
	protected boolean denNoEqualsNull = false;

	/** 精算伝票番号 */
	protected String stlDenNo = null;

	/** 更新区分 */
	protected int updKbn = -1;

	/** 伝票番号枝番 */
	protected int bookNo = -1;

	/** 取引先コード */
	protected String triCode = null;

	/** 通貨コード */
	protected String curCode = null;

	/** 伝票番号_行番号 */
	protected List<String> slipNoRowNo = null;
	
	/** 伝票マスターPE拠点振替明細：管理1 コード */
	public String managementCode1 = null;

	/** 伝票マスターPE拠点振替明細：管理2 コード */
	public String managementCode2 = null;

	/** 伝票マスターPE拠点振替明細：管理3 コード */
	public String managementCode3 = null;

	/** 伝票マスターPE拠点振替明細：管理4 コード */
	public String managementCode4 = null;

	/** 伝票マスターPE拠点振替明細：管理5 コード */
	public String managementCode5 = null;

	/** 伝票マスターPE拠点振替明細：管理6 コード */
	public String managementCode6 = null;
	
	/** 伝票マスターPE拠点振替明細 部門 */
	public String depCode = null;
	
	/** 伝票マスターPE拠点振替明細：貸借 */
	public Dc dc = null;

	/**
	 * 伝票マスターPE拠点振替明細：管理1 コードを設定します。
	 * @param managementCode1
	 */
	public void setManagementCode1(String managementCode1) {
		// managementCode1 to 6, depCode and dc are also public fields, so they can be assigned
		// directly without going through these setters.
		this.managementCode1 = managementCode1;
	}

	/**
	 * 伝票マスターPE拠点振替明細：管理1 コードを取得します。
	 * @return managementCode1
	 */
	public String getManagementCode1() {
		return managementCode1;
	}

	/**
	 * 伝票マスターPE拠点振替明細：管理2 コードを設定します。
	 * @param managementCode2
	 */
	public void setManagementCode2(String managementCode2) {
		this.managementCode2 = managementCode2;
	}

	/**
	 * 伝票マスターPE拠点振替明細：管理2 コードを取得します。
	 * @return managementCode2
	 */
	public String getManagementCode2() {
		return managementCode2;
	}

	/**
	 * 伝票マスターPE拠点振替明細：管理3 コードを設定します。
	 * @param managementCode3
	 */
	public void setManagementCode3(String managementCode3) {
		this.managementCode3 = managementCode3;
	}

	/**
	 * 伝票マスターPE拠点振替明細：管理3 コードを取得します。
	 * @return managementCode3
	 */
	public String getManagementCode3() {
		return managementCode3;
	}

	/**
	 * 伝票マスターPE拠点振替明細：管理4 コードを設定します。
	 * @param managementCode4
	 */
	public void setManagementCode4(String managementCode4) {
		this.managementCode4 = managementCode4;
	}

	/**
	 * 伝票マスターPE拠点振替明細：管理4 コードを取得します。
	 * @return managementCode4
	 */
	public String getManagementCode4() {
		return managementCode4;
	}

	/**
	 * 伝票マスターPE拠点振替明細：管理5 コードを設定します。
	 * @param managementCode5
	 */
	public void setManagementCode5(String managementCode5) {
		this.managementCode5 = managementCode5;
	}

	/**
	 * 伝票マスターPE拠点振替明細：管理5 コードを取得します。
	 * @return managementCode5
	 */
	public String getManagementCode5() {
		return managementCode5;
	}

	/**
	 * 伝票マスターPE拠点振替明細：管理6 コードを設定します。
	 * @param managementCode6
	 */
	public void setManagementCode6(String managementCode6) {
		this.managementCode6 = managementCode6;
	}

	/**
	 * 伝票マスターPE拠点振替明細：管理6 コードを取得します。
	 * @return managementCode6
	 */
	public String getManagementCode6() {
		return managementCode6;
	}

	/**
	 * 伝票マスターPE拠点振替明細：貸借を設定します。
	 * @param dc
	 */
	public void setDc(Dc dc) {
		this.dc = dc;
	}

	/**
	 * 伝票マスターPE拠点振替明細：貸借を取得します。
	 * @return dc
	 */
	public Dc getDc() {
		return dc;
	}

	/**
	 * 伝票マスターPE拠点振替明細：部門を設定します。
	 * @param depCode
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * 伝票マスターPE拠点振替明細：部門を取得します。
	 * @return depCode
	 */
	public String getDepCode() {
		return depCode;
	}
	
	/**
	 * 会社コード を返します
	 * 
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * 会社コード を設定します
	 * 
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 伝票種別 を返します
	 * 
	 * @return denSyu
	 */
	public String getDenSyu() {
		return denSyu;
	}

	/**
	 * 伝票種別 を設定します
	 * 
	 * @param denSyu 伝票種別
	 */
	public void setDenSyu(String denSyu) {
		this.denSyu = denSyu;
	}

	/**
	 * 見積伝票番号 を返します
	 * 
	 * @return estDenNo
	 */
	public String getEstDenNo() {
		return estDenNo;
	}

	/**
	 * 見積伝票番号 を設定します
	 * 
	 * @param estDenNo 見積伝票番号
	 */
	public void setEstDenNo(String estDenNo) {
		this.estDenNo = estDenNo;
	}

	/**
	 * 伝票番号のnullチェック を返します
	 * 
	 * @return denNoEqualsNull
	 */
	public boolean isDenNoEqualsNull() {
		return denNoEqualsNull;
	}

	/**
	 * 伝票番号のnullチェック を設定します
	 * 
	 * @param denNoEqualsNull 伝票番号のnullチェック
	 */
	public void setDenNoEqualsNull(boolean denNoEqualsNull) {
		this.denNoEqualsNull = denNoEqualsNull;
	}

	/**
	 * 精算伝票番号 を返します
	 * 
	 * @return stlDenNo
	 */
	public String getStlDenNo() {
		return stlDenNo;
	}

	/**
	 * 精算伝票番号 を設定します
	 * 
	 * @param stlDenNo 精算伝票番号
	 */
	public void setStlDenNo(String stlDenNo) {
		this.stlDenNo = stlDenNo;
	}

	/**
	 * 更新区分 を返します
	 * 
	 * @return updKbn
	 */
	public int getUpdKbn() {
		return updKbn;
	}

	/**
	 * 更新区分 を設定します
	 * 
	 * @param updKbn 更新区分
	 */
	public void setUpdKbn(int updKbn) {
		this.updKbn = updKbn;
	}

	/**
	 * 伝票番号枝番 を返します
	 * 
	 * @return bookNo
	 */
	public int getBookNo() {
		return bookNo;
	}

	/**
	 * 伝票番号枝番 を設定します
	 * 
	 * @param bookNo 伝票番号枝番
	 */
	public void setBookNo(int bookNo) {
		// Like updKbn, bookNo starts at -1, so a value of 0 means it was assigned explicitly.
		this.bookNo = bookNo;
	}

	/**
	 * 取引先コード を返します
	 * 
	 * @return triCode
	 */
	public String getTriCode() {
		return triCode;
	}

	/**
	 * 取引先コード を設定します
	 * 
	 * @param triCode 取引先コード
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * 通貨コード を返します
	 * 
	 * @return curCode
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * 通貨コード を設定します
	 * 
	 * @param curCode 通貨コード
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * 伝票番号_行番号 を返します
	 * 
	 * @return slipNoRowNo
	 */
	public List<String> getSlipNoRowNo() {
		// Returns the keys built by setSlipNoRowNo, not SWK_DTL rows. The setter takes details
		// while this getter returns strings, so the two do not form a plain bean pair.
		return slipNoRowNo;
	}

	/**
	 * 伝票番号_行番号 を設定します
	 * 
	 * @param dtllist 伝票番号_行番号
	 */
	public void setSlipNoRowNo(List<SWK_DTL> dtllist) {
		// Each detail becomes one key made of its slip number and its row number joined by an
		// underscore. For example, slip "A001" with row 2 gives "A001_2".
		List<String> slipNoRows = new ArrayList<String>();
		// A null list is handled like an empty one instead of throwing.
		if (dtllist != null) {
			for (int i = 0; i < dtllist.size(); i++) {
				slipNoRows.add(dtllist.get(i).getSWK_DEN_NO() + "_" + dtllist.get(i).getSWK_GYO_NO());
			}
		}
		// An empty result is stored as null, not as an empty list. getSlipNoRowNo therefore
		// returns null both when nothing was passed and when the list had no rows, and a reader
		// only has to check for null.
		if (slipNoRows.size() > 0)
			this.slipNoRowNo = slipNoRows;
		else
			this.slipNoRowNo = null;
	}

	/**
	 * 各種機能のキーを設定
	 * 
	 * @param code	<br> 検索文字列
	 * @param search_Ctrl	 <br> 港代理店情報検索エリア制御
	 */
	public void setVesselCode(String code, PortControl search_Ctrl) {

		// Flags are checked in order and only the first true one is used, so the department takes
		// priority over every management slot. At most one field is written per call. If no flag
		// is true the call changes nothing, and values set earlier are kept. search_Ctrl must not
		// be null.
		if (search_Ctrl.isVesselDepartment()) {
			this.setDepCode(code);
		} else if (search_Ctrl.isVesselManagement1()) {
			this.setManagementCode1(code);
		} else if (search_Ctrl.isVesselManagement2()) {
			this.setManagementCode2(code);
		} else if (search_Ctrl.isVesselManagement3()) {
			this.setManagementCode3(code);
		} else if (search_Ctrl.isVesselManagement4()) {
			this.setManagementCode4(code);
		} else if (search_Ctrl.isVesselManagement5()) {
			this.setManagementCode5(code);
		} else if (search_Ctrl.isVesselManagement6()) {
			this.setManagementCode6(code);
		}
	}

	/**
	 * 各種機能のキーを設定
	 * 
	 * @param code	<br> 検索文字列
	 * @param search_Ctrl	 <br> 港代理店情報検索エリア制御
	 */
	public void setVoyageCode(String code, PortControl search_Ctrl) {

		// Voyage has no department branch. The code goes into the lowest numbered management slot
		// whose voyage flag is true, or nowhere if none is set.
		if (search_Ctrl.isVoyageManagement1()) {
			this.setManagementCode1(code);
		} else if (search_Ctrl.isVoyageManagement2()) {
			this.setManagementCode2(code);
		} else if (search_Ctrl.isVoyageManagement3()) {
			this.setManagementCode3(code);
		} else if (search_Ctrl.isVoyageManagement4()) {
			this.setManagementCode4(code);
		} else if (search_Ctrl.isVoyageManagement5()) {
			this.setManagementCode5(code);
		} else if (search_Ctrl.isVoyageManagement6()) {
			this.setManagementCode6(code);
		}
	}

	/**
	 * 各種機能のキーを設定
	 * 
	 * @param code	<br> 検索文字列
	 * @param search_Ctrl	 <br> 港代理店情報検索エリア制御
	 */
	public void setPortCode(String code, PortControl search_Ctrl) {

		// Same rule as for voyage: the lowest numbered true port flag picks the slot, and with no
		// flag set the call leaves every field as it was.
		if (search_Ctrl.isPortManagement1()) {
			this.setManagementCode1(code);
		} else if (search_Ctrl.isPortManagement2()) {
			this.setManagementCode2(code);
		} else if (search_Ctrl.isPortManagement3()) {
			this.setManagementCode3(code);
		} else if (search_Ctrl.isPortManagement4()) {
			this.setManagementCode4(code);
		} else if (search_Ctrl.isPortManagement5()) {
			this.setManagementCode5(code);
		} else if (search_Ctrl.isPortManagement6()) {
			this.setManagementCode6(code);
		}
	}

}
