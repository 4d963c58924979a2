package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.util.Date;

import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 月パターンの伝票
 */
public class MonthlyPatternSlip extends Slip {

	/** 取引番号 */
	protected String jobNo;

	/** 開始日 */
	protected Date strDate;

	/** 分割先区分 */
	protected SettlementTerm divisionSite;

	/** 分割回数 */
	protected int divCount;

	/** 分割No */
	protected int divNo;

	/** 実行回数 */
	protected int exeCount;

	/** 分割生成済みフラグ */
	protected boolean createDivision = true;

	/**
	 * コンストラクタ
	 */
	public MonthlyPatternSlip() {
		// 処理無し
	}

	/**
	 * コンストラクタ
	 * 
	 * @param hdr 伝票ヘッダ情報
	 */
	public MonthlyPatternSlip(GL_SWK_MPTN_HDR hdr) {
		// The getters read the header, so values already in hdr are visible at once.
		super(hdr);
	}

	/**
	 * 伝票ヘッダ情報を作成する
	 * 
	 * @return GL_SWK_MPTN_HDR
	 */
	protected SWK_HDR createHeader() {
		return new GL_SWK_MPTN_HDR();
	}

	/**
	 * 伝票ヘッダ情報を取得する
	 * 
	 * @return 伝票ヘッダ情報
	 */
	@Override
	public GL_SWK_MPTN_HDR getHeader() {
		// Throws ClassCastException if the header is a plain SWK_HDR, so only GL_SWK_MPTN_HDR may
		// be stored.
		return (GL_SWK_MPTN_HDR) super.header;
	}

	/**
	 * 伝票ヘッダ情報を設定する
	 * 
	 * @param hdr HEADER
	 */
	public void setHeader(GL_SWK_MPTN_HDR hdr) {
		super.header = hdr;
	}

	/**
	 * 明細配列に明細を追加する
	 * 
	 * @param detail
	 */
	public void addDetail(SWK_MPTN_DTL detail) {
		// Only SWK_MPTN_DTL is accepted, which keeps the cast in getDetail valid.
		details.add(detail);
	}

	/**
	 * 明細配列から１明細を取得する
	 * 
	 * @param index インデックス値
	 * @return 指定した明細
	 */
	public SWK_MPTN_DTL getDetail(int index) {

		return (SWK_MPTN_DTL) details.get(index);
	}

	/**
	 * 分割の基準となる貸借区分を取得する。
	 * 
	 * @return 分割の基準となる貸借区分
	 */
	public Dc getDivisionBaseDc() {

		// If debit and credit counts are equal, each side needs at least one detail, since the
		// first entry is read. With no details at all, both counts are 0 and get(0) throws.
		if (this.getDetails(Dc.DEBIT).size() == this.getDetails(Dc.CREDIT).size()) { // 借方明細の数==貸方明細の数
			int zeiKbnDebit = this.getDetails(Dc.DEBIT).get(0).getSWK_ZEI_KBN();
			int zeiKbnCredit = this.getDetails(Dc.CREDIT).get(0).getSWK_ZEI_KBN();

			// Equal counts with differing tax kinds: a debit kind of 2 gives CREDIT, any other
			// gives DEBIT. For example, 1 debit of kind 2 and 1 credit of kind 0 gives CREDIT.
			if (zeiKbnDebit == zeiKbnCredit) { // 先頭明細の消費税区分が貸借で同じなら借方基準

				return Dc.DEBIT;

			} else {
				// 借方先頭明細の消費税区分が2の場合は貸方基準、それ以外は借方基準
				return (zeiKbnDebit == 2) ? Dc.CREDIT : Dc.DEBIT;
			}

		} else {
			// 借方明細の数が複数の場合、借方を基準とする。
			return (this.getDetails(Dc.DEBIT).size() > 1) ? Dc.DEBIT : Dc.CREDIT;
		}
	}

	/**
	 * 新規明細出力オブジェクトを生成する
	 * 
	 * @return 新規明細
	 */
	@Override
	public SWK_DTL createDetail() {
		// Header values are copied when the detail is created. Later header changes reach details
		// only through synchDetails.
		SWK_MPTN_DTL dtl = new SWK_MPTN_DTL();
		dtl.setKAI_CODE(getCompanyCode()); // 会社コード
		dtl.setSWK_STR_DATE(this.getStrDate()); // 取引開始日
		dtl.setSWK_JOB_NO(this.getJobNo()); // 月パターン取引番号
		dtl.setSWK_DIV_NO(this.getDivNo()); // 分割No
		dtl.setSWK_DEN_NO(this.getSlipNo()); // 伝票番号
		dtl.setSWK_DEN_DATE(this.getSlipDate()); // 伝票日付
		dtl.setDEN_SYU_CODE(this.header.getSWK_DEN_SYU()); // 伝票種別
		dtl.setSWK_DATA_KBN(this.header.getSWK_DATA_KBN()); // データ区分
		dtl.setSWK_UPD_KBN(this.header.getSWK_UPD_KBN()); // 更新区分
		dtl.setSWK_KSN_KBN(this.header.getSWK_KSN_KBN()); // 決算伝票区分
		dtl.setSWK_ADJ_KBN(this.header.getSWK_ADJ_KBN()); // 調整伝票区分

		return dtl;
	}

	/**
	 * @return 月パターン取引番号
	 */
	public String getJobNo() {
		return getHeader().getSWK_JOB_NO();
	}

	/**
	 * @param jobNo 月パターン取引番号
	 */
	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
		// The header is the source of truth: every getter reads the header, not the local field.
		getHeader().setSWK_JOB_NO(jobNo);
	}

	/**
	 * @return strDate
	 */
	public Date getStrDate() {
		return getHeader().getSWK_STR_DATE();
	}

	/**
	 * @param strDate 変更する strDate
	 */
	public void setStrDate(Date strDate) {
		this.strDate = strDate;
		getHeader().setSWK_STR_DATE(strDate);
	}

	/**
	 * @return divisionSite
	 */
	public SettlementTerm getDivisionSite() {
		return getHeader().getDivisionSite();
	}

	/**
	 * @param settlementTerm 変更する 分割先区分
	 */
	public void setDivisionSite(SettlementTerm settlementTerm) {
		this.divisionSite = settlementTerm;
		// A null term throws NullPointerException before the header is touched.
		getHeader().setSWK_DIV_KBN(settlementTerm.getValue());
	}

	/**
	 * @return divCount
	 */
	public int getDivCount() {
		return getHeader().getSWK_DIV_CNT();
	}

	/**
	 * @param divCount 変更する divCount
	 */
	public void setDivCount(int divCount) {
		this.divCount = divCount;
		getHeader().setSWK_DIV_CNT(divCount);
	}

	/**
	 * @return exeCount
	 */
	public int getExeCount() {
		return getHeader().getSWK_EXE_CNT();
	}

	/**
	 * @param exeCount 変更する exeCount
	 */
	public void setExeCount(int exeCount) {
		this.exeCount = exeCount;
		getHeader().setSWK_EXE_CNT(exeCount);
	}

	/**
	 * @return divNo
	 */
	public int getDivNo() {
		return getHeader().getSWK_DIV_NO();
	}

	/**
	 * @param divNo 変更する divNo
	 */
	public void setDivNo(int divNo) {
		this.divNo = divNo;
		getHeader().setSWK_DIV_NO(divNo);
	}

	/**
	 * @return 分割生成済みフラグを戻します。
	 */
	public boolean isCreateDivision() {
		return createDivision;
	}

	/**
	 * @param flg 分割生成済みフラグを設定します。
	 */
	public void setCreateDivision(boolean flg) {
		this.createDivision = flg;
	}

	/**
	 * 全ての明細が過年度かどうか
	 * 
	 * @return true:全ての明細が過年度
	 */
	public boolean isAllHistorical() {

		for (int i = 0; i < getDetailCount(); i++) {
			SWK_MPTN_DTL dtl = getDetail(i);

			// Automatic details are skipped. A slip with only automatic details, or none, returns
			// true.
			if (dtl.isAutoDetail()) {
				continue; // 自動仕訳は無視
			}

			if (!dtl.isHistorical()) {
				return false; // 過年度以外なら抜ける
			}
		}

		return true;
	}

	/**
	 * すべての明細で、通貨コード=機軸通貨コード かどうか
	 *
	 * @return true:通貨コードと機軸通貨コードが等しい
	 */
	public boolean isAllKeyCurrency() {

		for (int i = 0; i < getDetailCount(); i++) {
			SWK_MPTN_DTL dtl = getDetail(i);

			if (dtl.isAutoDetail()) {
				continue; // 自動仕訳は無視
			}

			// Throws NullPointerException if a non-automatic detail has no currency code.
			if (!dtl.getSWK_CUR_CODE().equals(dtl.getKEY_CUR_CODE())) {
				return false; // 機軸通貨以外なら抜ける
			}
		}

		return true;
	}

	/**
	 * 明細に対して
	 * 開始日・取引番号・更新回数の同期を取る
	 */
	@Override
	public void synchDetails() {

		// The base sync runs first, so the three values set below always win over anything it
		// writes.
		super.synchDetails();

		Date startDate = getStrDate();
		String tradeNo = getJobNo();
		// The header's pattern update count is written to each detail's SWK_UPD_CNT.
		int updCount = getHeader().getMPTN_UPD_CNT();

		for (int i = 0; i < getDetailCount(); i++) {
			SWK_MPTN_DTL dtl = getDetail(i);
			dtl.setSWK_STR_DATE(startDate);
			dtl.setSWK_JOB_NO(tradeNo);
			dtl.setSWK_UPD_CNT(updCount);
		}
	}
}
