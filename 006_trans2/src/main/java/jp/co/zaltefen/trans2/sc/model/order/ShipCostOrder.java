package jp.co.zaltefen.trans2.sc.model.order;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.sc.model.attach.SC_ATTACH;
import jp.co.zaltefen.trans2.sc.model.payment.PaymentSlip;

/**
 * 費用依頼（発注）データ
 */
public class ShipCostOrder extends TransferBase {

	/** 費用依頼伝票番号 */
	protected String orderno = null;

	/** 船社コード */
	protected String ownercode = null;

	/** 船社名称 */
	protected String ownernames = null;

	/** 本船コード */
	protected String vesselcode = null;

	/** 本船名称 */
	protected String vesselnames = null;

	/** 費用依頼 参照番号 */
	protected String refno = null;

	/** 費用依頼 連番 */
	protected int seq = -1;

	/** 取引先コード */
	protected String customercode = null;

	/** 取引先略称 */
	protected String customernames = null;

	/** 契約日 */
	protected Date orderdate = null;

	/** 契約日FROM */
	protected Date orderdatefrom = null;

	/** 契約日TO */
	protected Date orderdateto = null;

	/** 支払要求日 */
	protected Date duedate = null;

	/** 要求日from */
	protected Date duedatefrom = null;

	/** 要求日to */
	protected Date duedateto = null;

	/** 納品日 */
	protected Date deldate = null;

	/** 区分 */
	protected String sckbn = null;

	/** 部門コード */
	protected String depCode = null;

	/** 部門略称 */
	protected String depNames = null;

	/** グループコード*/
	protected String grpcode = null;

	/** グループコードFrom */
	protected String grpcodefrom = null;

	/** グループコードTo */
	protected String grpcodeto = null;

	/** グループ名称 */
	protected String grpname = null;

	/** 先方部門コード*/
	protected String odcode = null;

	/** 船社指定 */
	protected boolean od = false;

	/** 取引先指定 */
	protected boolean md = false;

	/** 指定なし */
	protected boolean om = false;

	/** 未作成のみ */
	protected boolean notCreated = false;

	/** 作成済のみ */
	protected boolean created = false;

	/** 商品コード */
	protected String itemcode = null;

	/** 商品名 */
	protected String itemname = null;

	/** 通貨コード */
	protected String curCode = null;

	/** 小数点以下桁数 */
	protected int decPoint = 0;

	/** 依頼金額 */
	protected BigDecimal estamt = null;

	/** 確定金額 */
	protected BigDecimal actamt = null;

	/** 寄港地コード */
	protected String port = null;

	/** 附帯用発注伝票番号 */
	protected String contractorder = null;

	/** 内訳 */
	protected String orderdtl = null;

	/** 作成者コード */
	protected String duename = null;

	/** 確定日付 */
	protected Date actduedate = null;

	/** 登録日 */
	protected Date inpdate = null;

	/** 更新日 */
	protected Date upddate = null;

	/** 参照ステータス */
	protected String status = null;

	/** 支払伝票番号 */
	protected String slipNo = null;

	/** 支払伝票日付 */
	protected Date slipdate = null;

	/** 会計科目コード(借方) */
	protected String kmkCode = null;

	/** 補助科目コード(借方) */
	protected String hkmCode = null;

	/** 内訳科目コード(借方) */
	protected String ukmCode = null;

	/** 発注伝票ヘッダ */
	protected SC_SHIP_COST_HDR header;

	/** 発注伝票ヘッダリスト */
	protected List<SC_SHIP_COST_HDR> orderhdrlist = null;

	/** 発注伝票明細データリスト */
	protected List<SC_SHIP_COST_DTL> orderdtllist = null;

	/** 明細データリスト */
	protected List<ShipCostOrder> actDtlList = null;

	/** 発注データ */
	protected ShipCostOrder Order;

	/** 最大連番 */
	protected int maxSeq = -1;

	/** 支払伝票 */
	protected PaymentSlip ps;

	/** 精算伝票番号 */
	protected String stlSlipNo = null;

	/** 除外指定があるか。true：除外 */
	protected boolean doExclude = false;

	/** 船社リスト */
	protected List<String> ownerCompanyList = null;

	/** 発注検索用対象の伝票番号 */
	protected List<String> orderNoList = null;

	/**
	 * true:IN検索時に、入力必須、納期日チェックを行わない。
	 * false:IN検索時に、入力必須、納期日チェックを行い、エラーである場合は、データを取得しない。
	 */
	protected boolean excludeDeliveryDateCheck = false;

	/** 添付ファイル */
	protected List<SC_ATTACH> attachments = null;

	/**
	 * コンストラクタ
	 */
	public ShipCostOrder() {
		// The header is created here, so getHeader returns an object on a new order. Only
		// setHeader can make it null.
		header = new SC_SHIP_COST_HDR();
	}

	/**
	 * @return orderno
	 */
	public String getOrderno() {
		return orderno;
	}

	/**
	 * @param orderno orderno をセットします。
	 */
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	/**
	 * @return ownercode
	 */
	public String getOwnercode() {
		return ownercode;
	}

	/**
	 * @param ownercode ownercode をセットします。
	 */
	public void setOwnercode(String ownercode) {
		this.ownercode = ownercode;
	}

	/**
	 * @return vesselcode
	 */
	public String getVesselcode() {
		return vesselcode;
	}

	/**
	 * @param vesselcode vesselcode をセットします。
	 */
	public void setVesselcode(String vesselcode) {
		this.vesselcode = vesselcode;
	}

	/**
	 * @return customercode
	 */
	public String getCustomercode() {
		return customercode;
	}

	/**
	 * @param customercode customercode をセットします。
	 */
	public void setCustomercode(String customercode) {
		this.customercode = customercode;
	}

	/**
	 * @return orderdate
	 */
	public Date getOrderdate() {
		return orderdate;
	}

	/**
	 * @param orderdate orderdate をセットします。
	 */
	public void setOrderdate(Date orderdate) {
		this.orderdate = orderdate;
	}

	/**
	 * @return orderdatefrom
	 */
	public Date getOrderdatefrom() {
		return orderdatefrom;
	}

	/**
	 * @param orderdatefrom orderdatefrom をセットします。
	 */
	public void setOrderdatefrom(Date orderdatefrom) {
		this.orderdatefrom = orderdatefrom;
	}

	/**
	 * @return orderdateto
	 */
	public Date getOrderdateto() {
		return orderdateto;
	}

	/**
	 * @param orderdateto orderdateto をセットします。
	 */
	public void setOrderdateto(Date orderdateto) {
		this.orderdateto = orderdateto;
	}

	/**
	 * @return duedate
	 */
	public Date getDuedate() {
		return duedate;
	}

	/**
	 * @param duedate duedate をセットします。
	 */
	public void setDuedate(Date duedate) {
		this.duedate = duedate;
	}

	/**
	 * @return duedatefrom
	 */
	public Date getDuedatefrom() {
		return duedatefrom;
	}

	/**
	 * @param duedatefrom duedatefrom をセットします。
	 */
	public void setDuedatefrom(Date duedatefrom) {
		this.duedatefrom = duedatefrom;
	}

	/**
	 * @return duedateto
	 */
	public Date getDuedateto() {
		return duedateto;
	}

	/**
	 * @param duedateto duedateto をセットします。
	 */
	public void setDuedateto(Date duedateto) {
		this.duedateto = duedateto;
	}

	/**
	 * @return deldate
	 */
	public Date getDeldate() {
		return deldate;
	}

	/**
	 * @param deldate
	 */
	public void setDeldate(Date deldate) {
		this.deldate = deldate;
	}

	/**
	 * @return sckbn
	 */
	public String getSckbn() {
		return sckbn;
	}

	/**
	 * @param sckbn
	 */
	public void setSckbn(String sckbn) {
		this.sckbn = sckbn;
	}

	/**
	 * @return depCode
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param depCode
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return grpcodefrom
	 */
	public String getGrpcodefrom() {
		return grpcodefrom;
	}

	/**
	 * @param grpcodefrom grpcodefrom をセットします。
	 */
	public void setGrpcodefrom(String grpcodefrom) {
		this.grpcodefrom = grpcodefrom;
	}

	/**
	 * @return grpcodeto
	 */
	public String getGrpcodeto() {
		return grpcodeto;
	}

	/**
	 * @param grpcodeto grpcodeto をセットします。
	 */
	public void setGrpcodeto(String grpcodeto) {
		this.grpcodeto = grpcodeto;
	}

	/**
	 * @return od
	 */
	public boolean isOd() {
		return od;
	}

	/**
	 * @param od
	 */
	public void setOd(boolean od) {
		this.od = od;
	}

	/**
	 * @return md
	 */
	public boolean isMd() {
		return md;
	}

	/**
	 * @param md md をセットします。
	 */
	public void setMd(boolean md) {
		this.md = md;
	}

	/**
	 * @return om
	 */
	public boolean isOm() {
		return om;
	}

	/**
	 * @param om om をセットします。
	 */
	public void setOm(boolean om) {
		this.om = om;
	}

	/**
	 * @return notCreated
	 */
	public boolean isNotCreated() {
		return notCreated;
	}

	/**
	 * @param notCreated notCreated をセットします。
	 */
	public void setNotCreated(boolean notCreated) {
		this.notCreated = notCreated;
	}

	/**
	 * @return created
	 */
	public boolean isCreated() {
		return created;
	}

	/**
	 * @param created created をセットします。
	 */
	public void setCreated(boolean created) {
		this.created = created;
	}

	/**
	 * @return itemcode
	 */
	public String getItemcode() {
		return itemcode;
	}

	/**
	 * @param itemcode itemcode をセットします。
	 */
	public void setItemcode(String itemcode) {
		this.itemcode = itemcode;
	}

	/**
	 * @return itemname
	 */
	public String getItemname() {
		return itemname;
	}

	/**
	 * @param itemname itemname をセットします。
	 */
	public void setItemname(String itemname) {
		this.itemname = itemname;
	}

	/**
	 * @return curCode
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * @param curCode curCode をセットします。
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * @return decPoint
	 */
	public int getDecPoint() {
		// Returns 0 until setDecPoint is called.
		return decPoint;
	}

	/**
	 * @param decPoint decPoint をセットします。
	 */
	public void setDecPoint(int decPoint) {
		this.decPoint = decPoint;
	}

	/**
	 * @return estamt
	 */
	public BigDecimal getEstamt() {
		return estamt;
	}

	/**
	 * @param estamt estamt をセットします。
	 */
	public void setEstamt(BigDecimal estamt) {
		this.estamt = estamt;
	}

	/**
	 * @return actamt
	 */
	public BigDecimal getActamt() {
		return actamt;
	}

	/**
	 * @param actamt actamt をセットします。
	 */
	public void setActamt(BigDecimal actamt) {
		this.actamt = actamt;
	}

	/**
	 * @return port
	 */
	public String getPort() {
		return port;
	}

	/**
	 * @param port port をセットします。
	 */
	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * @return contractorder
	 */
	public String getContractorder() {
		return contractorder;
	}

	/**
	 * @param contractorder contractorder をセットします。
	 */
	public void setContractorder(String contractorder) {
		this.contractorder = contractorder;
	}

	/**
	 * @param orderdtllist
	 */
	public void setOrderdtllist(List<SC_SHIP_COST_DTL> orderdtllist) {
		this.orderdtllist = orderdtllist;
	}

	/**
	 * @return orderdtllist
	 */
	public List<SC_SHIP_COST_DTL> getOrderdtllist() {
		return orderdtllist;
	}

	/**
	 * @param header
	 */
	public void setHeader(SC_SHIP_COST_HDR header) {
		this.header = header;
	}

	/**
	 * @return header
	 */
	public SC_SHIP_COST_HDR getHeader() {
		return header;
	}

	/**
	 * @return duename を戻します。
	 */
	public String getDuename() {
		return duename;
	}

	/**
	 * @param duename を設定します。
	 */
	public void setDuename(String duename) {
		this.duename = duename;
	}

	/**
	 * @return orderdtllist
	 */
	public List<SC_SHIP_COST_DTL> getScshipcostdtl() {
		// This reads the same field as getOrderdtllist, so a list set through either setter is
		// seen by both getters.
		return orderdtllist;
	}

	/**
	 * @param orderdtllist 設定する orderdtllist
	 */
	public void setScshipcostdtl(List<SC_SHIP_COST_DTL> orderdtllist) {
		// This replaces the list that setOrderdtllist holds. The two setters are interchangeable.
		this.orderdtllist = orderdtllist;
	}

	/**
	 * @return actDtlList
	 */
	public List<ShipCostOrder> getActDtlList() {
		return actDtlList;
	}

	/**
	 * @param actDtlList
	 */
	public void setActDtlList(List<ShipCostOrder> actDtlList) {
		this.actDtlList = actDtlList;
	}

	/**
	 * @return orderhdrlist を戻します。
	 */
	public List<SC_SHIP_COST_HDR> getOrderhdrlist() {
		return orderhdrlist;
	}

	/**
	 * @param orderhdrlist を設定します。
	 */
	public void setOrderhdrlist(List<SC_SHIP_COST_HDR> orderhdrlist) {
		this.orderhdrlist = orderhdrlist;
	}

	/**
	 * @return ownernames を戻します。
	 */
	public String getOwnernames() {
		return ownernames;
	}

	/**
	 * @param ownernames を設定します。
	 */
	public void setOwnernames(String ownernames) {
		this.ownernames = ownernames;
	}

	/**
	 * @return vesselnames を戻します。
	 */
	public String getVesselnames() {
		return vesselnames;
	}

	/**
	 * @param vesselnames を設定します。
	 */
	public void setVesselnames(String vesselnames) {
		this.vesselnames = vesselnames;
	}

	/**
	 * @return customernames を戻します。
	 */
	public String getCustomernames() {
		return customernames;
	}

	/**
	 * @param customernames を設定します。
	 */
	public void setCustomernames(String customernames) {
		this.customernames = customernames;
	}

	/**
	 * @return inpdate を戻します。
	 */
	public Date getInpdate() {
		return inpdate;
	}

	/**
	 * @param inpdate を設定します。
	 */
	public void setInpdate(Date inpdate) {
		this.inpdate = inpdate;
	}

	/**
	 * @return upddate を戻します。
	 */
	public Date getUpddate() {
		return upddate;
	}

	/**
	 * @param upddate を設定します。
	 */
	public void setUpddate(Date upddate) {
		this.upddate = upddate;
	}

	/**
	 * @return refno を戻します。
	 */
	public String getRefno() {
		return refno;
	}

	/**
	 * @param refno を設定します。
	 */
	public void setRefno(String refno) {
		this.refno = refno;
	}

	/**
	 * @return seq を戻します。
	 */
	public int getSeq() {
		// Returns -1 until setSeq is called, so an unset value is distinct from 0 and positive
		// numbers.
		return seq;
	}

	/**
	 * @param seq を設定します。
	 */
	public void setSeq(int seq) {
		this.seq = seq;
	}

	/**
	 * @return depNames を戻します。
	 */
	public String getDepNames() {
		return depNames;
	}

	/**
	 * @param depNames を設定します。
	 */
	public void setDepNames(String depNames) {
		this.depNames = depNames;
	}

	/**
	 * @return grpcode を戻します。
	 */
	public String getGrpcode() {
		return grpcode;
	}

	/**
	 * @param grpcode を設定します。
	 */
	public void setGrpcode(String grpcode) {
		this.grpcode = grpcode;
	}

	/**
	 * @return grpname を戻します。
	 */
	public String getGrpname() {
		return grpname;
	}

	/**
	 * @param grpname を設定します。
	 */
	public void setGrpname(String grpname) {
		this.grpname = grpname;
	}

	/**
	 * @return odcode を戻します。
	 */
	public String getOdcode() {
		return odcode;
	}

	/**
	 * @param odcode を設定します。
	 */
	public void setOdcode(String odcode) {
		this.odcode = odcode;
	}

	/**
	 * @return actduedate を戻します。
	 */
	public Date getActduedate() {
		return actduedate;
	}

	/**
	 * @param actduedate を設定します。
	 */
	public void setActduedate(Date actduedate) {
		this.actduedate = actduedate;
	}

	/**
	 * @return status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status status をセットします。
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return slipNo
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo slipNo をセットします。
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return orderdtl
	 */
	public String getOrderdtl() {
		return orderdtl;
	}

	/**
	 * @param orderdtl orderdtl をセットします。
	 */
	public void setOrderdtl(String orderdtl) {
		this.orderdtl = orderdtl;
	}

	/**
	 * @return slipdate
	 */
	public Date getSlipdate() {
		return slipdate;
	}

	/**
	 * @param slipdate slipdate をセットします。
	 */
	public void setSlipdate(Date slipdate) {
		this.slipdate = slipdate;
	}

	/**
	 * @return kmkCode
	 */
	public String getKmkCode() {
		return kmkCode;
	}

	/**
	 * @param kmkCode kmkCode をセットします。
	 */
	public void setKmkCode(String kmkCode) {
		this.kmkCode = kmkCode;
	}

	/**
	 * @return hkmCode
	 */
	public String getHkmCode() {
		return hkmCode;
	}

	/**
	 * @param hkmCode hkmCode をセットします。
	 */
	public void setHkmCode(String hkmCode) {
		this.hkmCode = hkmCode;
	}

	/**
	 * @return ukmCode
	 */
	public String getUkmCode() {
		return ukmCode;
	}

	/**
	 * @param ukmCode ukmCode をセットします。
	 */
	public void setUkmCode(String ukmCode) {
		this.ukmCode = ukmCode;
	}

	/**
	 * @return order
	 */
	public ShipCostOrder getOrder() {
		// The field is named Order with a capital letter and holds another ShipCostOrder
		// reference. It returns null until setOrder is called.
		return Order;
	}

	/**
	 * @param order order をセットします。
	 */
	public void setOrder(ShipCostOrder order) {
		Order = order;
	}

	/**
	 * @return maxSeq を戻します。
	 */
	public int getMaxSeq() {
		// Returns -1 until setMaxSeq is called, the same default as seq.
		return maxSeq;
	}

	/**
	 * @param maxSeq を設定します。
	 */
	public void setMaxSeq(int maxSeq) {
		this.maxSeq = maxSeq;
	}

	/**
	 * @return ps
	 */
	public PaymentSlip getPs() {
		return ps;
	}

	/**
	 * @param ps ps をセットします。
	 */
	public void setPs(PaymentSlip ps) {
		this.ps = ps;
	}

	/**
	 * @return stlSlipNo
	 */
	public String getStlSlipNo() {
		return stlSlipNo;
	}

	/**
	 * @param stlSlipNo stlSlipNo をセットします。
	 */
	public void setStlSlipNo(String stlSlipNo) {
		this.stlSlipNo = stlSlipNo;
	}

	/**
	 * ownerCompanyList を取得します。
	 * @return ownerCompanyList
	 */
	public List<String> getOwnerCompanyList() {
		return ownerCompanyList;
	}

	/**
	 * ownerCompanyList セットします。
	 * @param ownerCompanyList ownerCompanyList
	 */
	public void setOwnerCompanyList(List<String> ownerCompanyList) {
		this.ownerCompanyList = ownerCompanyList;
	}

	/**
	 * 船社リストを追加します。
	 * @param list 船社
	 */
	public void addOwnerCompanyList(String... list) {
		// Values are appended in argument order, and duplicates and null elements are added as
		// given. With no arguments nothing happens, so the list may stay null.
		for (String one : list) {
			// An empty list, including one passed to setOwnerCompanyList, is swapped for a new
			// ArrayList before the first add, so the caller's empty list is never written to. A
			// non-empty list is appended to in place, so whoever supplied it sees the new entries.
			if (ownerCompanyList == null || ownerCompanyList.isEmpty()) {
				ownerCompanyList = new ArrayList<String>();
			}
			ownerCompanyList.add(one);
		}
	}

	/**
	 * orderNoList を取得します。
	 * @return orderNoList
	 */
	public List<String> getOrderNoList() {
		return orderNoList;
	}

	/**
	 * orderNoList をセットします。
	 * @param orderNoList orderNoList
	 */
	public void setOrderNoList(List<String> orderNoList) {
		this.orderNoList = orderNoList;
	}

	/**
	 * orderNoList に要素を追加します。
	 * @param list
	 */
	public void addOrderNoList(String... list) {
		// Values are appended in argument order, and duplicates and null elements are added as
		// given. With no arguments the list is left as it was and may stay null.
		for (String one : list) {
			// An empty list set through setOrderNoList is replaced by a new ArrayList rather than
			// filled. A non-empty one is appended to in place and shared with the caller.
			if (orderNoList == null || orderNoList.isEmpty()) {
				orderNoList = new ArrayList<String>();
			}
			orderNoList.add(one);
		}
	}

	/**
	 * excludeDeliveryDateCheck を取得します。
	 * @return excludeDeliveryDateCheck
	 * true:IN検索時に、入力必須、納期日チェックを行わない。
	 * false:IN検索時に、入力必須、納期日チェックを行い、エラーである場合は、データを取得しない。
	 */
	public boolean isExcludeDeliveryDateCheck() {
		return excludeDeliveryDateCheck;
	}

	/**
	 * excludeDeliveryDateCheck を設定します。
	 * true:IN検索時に、入力必須、納期日チェックを行わない。
	 * false:IN検索時に、入力必須、納期日チェックを行い、エラーである場合は、データを取得しない。
	 * @param excludeDeliveryDateCheck excludeDeliveryDateCheck
	 */
	public void setExcludeDeliveryDateCheck(boolean excludeDeliveryDateCheck) {
		this.excludeDeliveryDateCheck = excludeDeliveryDateCheck;
	}

	/**
	 * attachments を取得します。
	 * @return attachments
	 */
	public List<SC_ATTACH> getAttachments() {
		return attachments;
	}

	/**
	 * attachments をセットします。
	 * @param attachments attachments
	 */
	public void setAttachments(List<SC_ATTACH> attachments) {
		this.attachments = attachments;
	}

}
