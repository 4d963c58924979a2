package jp.co.zaltefen.trans2.sc.model.order;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 船費システム 発注DTL
 */
public class SC_SHIP_COST_DTL extends TransferBase implements Cloneable {

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public SC_SHIP_COST_DTL clone() {
		// Shallow copy: Date fields are shared with the original, so changing a date object
		// through one changes both; String and BigDecimal values are immutable.
		try {
			return (SC_SHIP_COST_DTL) super.clone();

		} catch (CloneNotSupportedException ex) {
			// Not expected, as this class implements Cloneable; wrapped so callers handle no
			// checked exception.
			throw new TRuntimeException(ex);
		}
	}

	/** 自社コード */
	protected String owncode = null;

	/** 発注番号 */
	protected String orderno = null;

	/** 枝番 */
	protected int seqno = 0;

	/** グルーブコード */
	protected String grpcode = null;

	/** 品名コード */
	protected String itemcode = null;

	/** 品名 */
	protected String itemname = null;

	/** 通貨 */
	protected String cur = null;

	/** 発注明細 */
	protected String orderdtl = null;

	/** 見積金額 */
	protected BigDecimal estamt = null;

	/** 発注金額 */
	protected BigDecimal actamt = null;

	/** 品名予想入庫日 */
	protected Date deldate = null;

	/** 予想引渡日 */
	protected Date duedate = null;

	/** 実引渡日 */
	protected Date actduedate = null;

	/** 搬入港 */
	protected String port = null;

	/** 請求日 */
	protected Date billdate = null;

	/** 請求番号 */
	protected String billno = null;

	/** 未結付け伝票番号 */
	protected String slipno = null;

	/** 付替港 */
	protected String stskbn = null;

	/** 登録日 */
	protected Date inpdate = null;

	/**
	 * 自社コード
	 * 
	 * @return 自社コード
	 */
	public String getOwncode() {
		return owncode;
	}

	/**
	 * 自社コード
	 * 
	 * @param owncode
	 */
	public void setOwncode(String owncode) {
		this.owncode = owncode;
	}

	/**
	 * 発注番号
	 * 
	 * @return 発注番号
	 */
	public String getOrderno() {
		return orderno;
	}

	/**
	 * 発注番号
	 * 
	 * @param orderno
	 */
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	/**
	 * 枝番
	 * 
	 * @return 枝番
	 */
	public int getSeqno() {
		return seqno;
	}

	/**
	 * 枝番
	 * 
	 * @param seqno
	 */
	public void setSeqno(int seqno) {
		// 0 until set.
		this.seqno = seqno;
	}

	/**
	 * 品名コード
	 * 
	 * @return 品名コード
	 */
	public String getItemcode() {
		return itemcode;
	}

	/**
	 * 品名コード
	 * 
	 * @param itemcode
	 */
	public void setItemcode(String itemcode) {
		this.itemcode = itemcode;
	}

	/**
	 * 品名
	 * 
	 * @return 品名
	 */
	public String getItemname() {
		return itemname;
	}

	/**
	 * 品名
	 * 
	 * @param itemname
	 */
	public void setItemname(String itemname) {
		this.itemname = itemname;
	}

	/**
	 * 通貨
	 * 
	 * @return 通貨
	 */
	public String getCur() {
		return cur;
	}

	/**
	 * 通貨
	 * 
	 * @param cur
	 */
	public void setCur(String cur) {
		this.cur = cur;
	}

	/**
	 * 見積金額
	 * 
	 * @return 見積金額
	 */
	public BigDecimal getEstamt() {
		return estamt;
	}

	/**
	 * 見積金額
	 * 
	 * @param estamt
	 */
	public void setEstamt(BigDecimal estamt) {
		// Stays null until set, not zero; callers doing arithmetic on the amount must handle null.
		this.estamt = estamt;
	}

	/**
	 * 発注金額
	 * 
	 * @return 発注金額
	 */
	public BigDecimal getActamt() {
		return actamt;
	}

	/**
	 * 発注金額
	 * 
	 * @param actamt
	 */
	public void setActamt(BigDecimal actamt) {
		// Same for the order amount: null until set.
		this.actamt = actamt;
	}

	/**
	 * 品名予想入庫日
	 * 
	 * @return 品名予想入庫日
	 */
	public Date getDeldate() {
		return deldate;
	}

	/**
	 * 品名予想入庫日
	 * 
	 * @param deldate
	 */
	public void setDeldate(Date deldate) {
		// The Date is stored by reference; later changes to the caller's object show up here and
		// in clones.
		this.deldate = deldate;
	}

	/**
	 * 予想引渡日
	 * 
	 * @return 予想引渡日
	 */
	public Date getDuedate() {
		return duedate;
	}

	/**
	 * 予想引渡日
	 * 
	 * @param duedate
	 */
	public void setDuedate(Date duedate) {
		this.duedate = duedate;
	}

	/**
	 * 搬入港
	 * 
	 * @return 搬入港
	 */
	public String getPort() {
		return port;
	}

	/**
	 * 搬入港
	 * 
	 * @param port
	 */
	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * 請求日
	 * 
	 * @return 請求日
	 */
	public Date getBilldate() {
		return billdate;
	}

	/**
	 * 請求日
	 * 
	 * @param billdate
	 */
	public void setBilldate(Date billdate) {
		this.billdate = billdate;
	}

	/**
	 * 請求番号
	 * 
	 * @return 請求番号
	 */
	public String getBillno() {
		return billno;
	}

	/**
	 * 請求番号
	 * 
	 * @param billno
	 */
	public void setBillno(String billno) {
		this.billno = billno;
	}

	/**
	 * 未結付け伝票番号
	 * 
	 * @return 未結付け伝票番号
	 */
	public String getSlipno() {
		return slipno;
	}

	/**
	 * 未結付け伝票番号
	 * 
	 * @param slipno
	 */
	public void setSlipno(String slipno) {
		this.slipno = slipno;
	}

	/**
	 * 登録日
	 * 
	 * @return 登録日
	 */
	public Date getInpdate() {
		return inpdate;
	}

	/**
	 * 登録日
	 * 
	 * @param inpdate
	 */
	public void setInpdate(Date inpdate) {
		this.inpdate = inpdate;
	}

	/**
	 * 品名グループ
	 * 
	 * @return グループコード
	 */
	public String getGrpcode() {
		return grpcode;
	}

	/**
	 * 品名グループ
	 * 
	 * @param grpcode
	 */
	public void setGrpcode(String grpcode) {
		this.grpcode = grpcode;
	}

	/**
	 * 発注明細
	 * 
	 * @return 発注明細
	 */
	public String getOrderdtl() {
		return orderdtl;
	}

	/**
	 * 発注明細
	 * 
	 * @param orderdtl
	 */
	public void setOrderdtl(String orderdtl) {
		this.orderdtl = orderdtl;
	}

	/**
	 * 実引渡日
	 * 
	 * @return 実引渡日
	 */
	public Date getActduedate() {
		// Returns the held Date itself, not a copy.
		return actduedate;
	}

	/**
	 * 実引渡日
	 * 
	 * @param actduedate 実引渡日
	 */
	public void setActduedate(Date actduedate) {
		this.actduedate = actduedate;
	}

	/**
	 * 付替港
	 * 
	 * @return 付替港
	 */
	public String getStskbn() {
		return stskbn;
	}

	/**
	 * 付替港
	 * 
	 * @param stskbn 付替港
	 */
	public void setStskbn(String stskbn) {
		this.stskbn = stskbn;
	}

}
