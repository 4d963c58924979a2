/*
 * Holds one securities trade detail row. Most amounts come in three variants, suffixed T, K and F,
 * matching the 基軸, 基準 and 機能通貨 labels. Every BigDecimal field starts at zero, dates and strings
 * start as null and DEL_FLG starts as Entry. The currency-typed getters pick the K or F variant of
 * an amount from a CurrencyType. createReverseDtl builds the reversing detail for a mark-to-market
 * profit or loss row; its amount arithmetic relies on the BigDecimal fields being non-null.
 */
package jp.co.zaltefen.trans2.vs.model.securities;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.vs.difine.DeleteFlag;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;

/**
 * 取引明細データ
 */
public class VsTradeDtl extends TransferBase {

	/** 会社コード */
	protected String KAI_CODE;

	/** 有価証券ID */
	protected String VS_ID;

	/** 帳簿番号 */
	protected int BOOK_NO;

	/** 取引No */
	protected String TRADE_NO;

	/** 取引日 */
	protected Date TRANSACT_DATE;

	/** 削除フラグ */
	protected DeleteFlag DEL_FLG = DeleteFlag.Entry;

	/** 起票日 */
	protected Date SWK_DATE;

	/** 起票伝票番号 */
	protected String SWK_DEN_NO;

	/** 約定日 */
	protected Date TRADE_DATE;

	/** 受渡日 */
	protected Date DELIVERY_DATE;

	/** 取引区分 */
	protected TransactionDivision TRADE_KBN;

	/** 適用コード */
	protected String TEK_CODE;

	/** 適用 */
	protected String TEK;

	/** 為替レート */
	protected BigDecimal CUR_RATE = BigDecimal.ZERO;

	/** 機能通貨レート */
	protected BigDecimal FUNC_RATE = BigDecimal.ZERO;

	/** 増減数量 */
	protected BigDecimal INC_DEC_LOT = BigDecimal.ZERO;

	/** 増減取得価額_基軸 */
	protected BigDecimal INC_DEC_ACQ_VALUE_T = BigDecimal.ZERO;

	/** 増減取得価額_基準 */
	protected BigDecimal INC_DEC_ACQ_VALUE_K = BigDecimal.ZERO;

	/** 増減取得価額_機能通貨 */
	protected BigDecimal INC_DEC_ACQ_VALUE_F = BigDecimal.ZERO;

	/** 取引前簿価_基軸 */
	protected BigDecimal PRE_BOOK_VALUE_T = BigDecimal.ZERO;

	/** 取引前簿価_基準 */
	protected BigDecimal PRE_BOOK_VALUE_K = BigDecimal.ZERO;

	/** 取引前簿価_機能通貨 */
	protected BigDecimal PRE_BOOK_VALUE_F = BigDecimal.ZERO;

	/** 増減簿価_基軸 */
	protected BigDecimal INC_DEC_BOOK_VALUE_T = BigDecimal.ZERO;

	/** 増減簿価_基準 */
	protected BigDecimal INC_DEC_BOOK_VALUE_K = BigDecimal.ZERO;

	/** 増減簿価_機能通貨 */
	protected BigDecimal INC_DEC_BOOK_VALUE_F = BigDecimal.ZERO;

	/** 時価評価額_基軸 */
	protected BigDecimal MARKET_VALUE_T = BigDecimal.ZERO;

	/** 時価評価額_基準 */
	protected BigDecimal MARKET_VALUE_K = BigDecimal.ZERO;

	/** 時価評価額_機能通貨 */
	protected BigDecimal MARKET_VALUE_F = BigDecimal.ZERO;

	/** 繰延税金資産_基軸 */
	protected BigDecimal DEF_TAX_ASSET_T = BigDecimal.ZERO;

	/** 繰延税金資産_基準 */
	protected BigDecimal DEF_TAX_ASSET_K = BigDecimal.ZERO;

	/** 繰延税金資産_機能通貨 */
	protected BigDecimal DEF_TAX_ASSET_F = BigDecimal.ZERO;

	/** 繰延税金負債_基軸 */
	protected BigDecimal DEF_TAX_LIABI_T = BigDecimal.ZERO;

	/** 繰延税金負債_基準 */
	protected BigDecimal DEF_TAX_LIABI_K = BigDecimal.ZERO;

	/** 繰延税金負債_機能通貨 */
	protected BigDecimal DEF_TAX_LIABI_F = BigDecimal.ZERO;

	/** 減損損失_基軸 */
	protected BigDecimal IMPAIR_LOSS_T = BigDecimal.ZERO;

	/** 減損損失_基準 */
	protected BigDecimal IMPAIR_LOSS_K = BigDecimal.ZERO;

	/** 減損損失_機能通貨 */
	protected BigDecimal IMPAIR_LOSS_F = BigDecimal.ZERO;

	/** 洗替日 */
	protected Date REVERSE_DATE;

	/** 洗替対象となった取引No */
	protected String REVERSE_TRADE_NO;

	/** 洗替元データ取引日 */
	protected Date ORIGINAL_DATE;

	/**
	 * @return CUR_RATE
	 */
	public BigDecimal getCUR_RATE() {
		// Returns zero, not null, until a setter changes it, because the field is initialised to
		// BigDecimal.ZERO.
		return CUR_RATE;
	}

	/**
	 * @param cur_rate CUR_RATE
	 */
	public void setCUR_RATE(BigDecimal cur_rate) {
		// The setter accepts null. createReverseDtl copies the rate as is, but for the book-value
		// and tax fields it calls add and negate, and a null there raises NullPointerException.
		CUR_RATE = cur_rate;
	}

	/**
	 * @return INC_DEC_ACQ_VALUE_K
	 */
	public BigDecimal getINC_DEC_ACQ_VALUE_K() {
		return INC_DEC_ACQ_VALUE_K;
	}

	/**
	 * @param inc_dec_acq_value_k INC_DEC_ACQ_VALUE_K
	 */
	public void setINC_DEC_ACQ_VALUE_K(BigDecimal inc_dec_acq_value_k) {
		INC_DEC_ACQ_VALUE_K = inc_dec_acq_value_k;
	}

	/**
	 * @return INC_DEC_ACQ_VALUE_T
	 */
	public BigDecimal getINC_DEC_ACQ_VALUE_T() {
		return INC_DEC_ACQ_VALUE_T;
	}

	/**
	 * @param inc_dec_acq_value_t INC_DEC_ACQ_VALUE_T
	 */
	public void setINC_DEC_ACQ_VALUE_T(BigDecimal inc_dec_acq_value_t) {
		INC_DEC_ACQ_VALUE_T = inc_dec_acq_value_t;
	}

	/**
	 * @return INC_DEC_BOOK_VALUE_K
	 */
	public BigDecimal getINC_DEC_BOOK_VALUE_K() {
		return INC_DEC_BOOK_VALUE_K;
	}

	/**
	 * @param inc_dec_book_value_k INC_DEC_BOOK_VALUE_K
	 */
	public void setINC_DEC_BOOK_VALUE_K(BigDecimal inc_dec_book_value_k) {
		INC_DEC_BOOK_VALUE_K = inc_dec_book_value_k;
	}

	/**
	 * @return INC_DEC_BOOK_VALUE_T
	 */
	public BigDecimal getINC_DEC_BOOK_VALUE_T() {
		return INC_DEC_BOOK_VALUE_T;
	}

	/**
	 * @param inc_dec_book_value_t INC_DEC_BOOK_VALUE_T
	 */
	public void setINC_DEC_BOOK_VALUE_T(BigDecimal inc_dec_book_value_t) {
		INC_DEC_BOOK_VALUE_T = inc_dec_book_value_t;
	}

	/**
	 * @return INC_DEC_LOT
	 */
	public BigDecimal getINC_DEC_LOT() {
		// The quantity change is not carried into the reversing detail, so it stays zero there.
		return INC_DEC_LOT;
	}

	/**
	 * @param inc_dec_lot INC_DEC_LOT
	 */
	public void setINC_DEC_LOT(BigDecimal inc_dec_lot) {
		INC_DEC_LOT = inc_dec_lot;
	}

	/**
	 * 会社コード.
	 * 
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		// Copied unchanged into the reversing detail, together with BOOK_NO, TRADE_NO and VS_ID.
		return KAI_CODE;
	}

	/**
	 * 会社コード.
	 * 
	 * @param kai_code KAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		KAI_CODE = kai_code;
	}

	/**
	 * @return MARKET_VALUE_K
	 */
	public BigDecimal getMARKET_VALUE_K() {
		return MARKET_VALUE_K;
	}

	/**
	 * @param market_value_k MARKET_VALUE_K
	 */
	public void setMARKET_VALUE_K(BigDecimal market_value_k) {
		MARKET_VALUE_K = market_value_k;
	}

	/**
	 * @return MARKET_VALUE_T
	 */
	public BigDecimal getMARKET_VALUE_T() {
		return MARKET_VALUE_T;
	}

	/**
	 * @param market_value_t MARKET_VALUE_T
	 */
	public void setMARKET_VALUE_T(BigDecimal market_value_t) {
		MARKET_VALUE_T = market_value_t;
	}

	/**
	 * @return REVERSE_DATE
	 */
	public Date getREVERSE_DATE() {
		// createReverseDtl uses this date as the TRANSACT_DATE of the reversing detail; if it is
		// null, the reversal has no transaction date.
		return REVERSE_DATE;
	}

	/**
	 * @param reverse_date REVERSE_DATE
	 */
	public void setREVERSE_DATE(Date reverse_date) {
		REVERSE_DATE = reverse_date;
	}

	/**
	 * @return 適用
	 */
	public String getTEK() {
		return TEK;
	}

	/**
	 * @param tek 適用
	 */
	public void setTEK(String tek) {
		TEK = tek;
	}

	/**
	 * @return SWK_DATE
	 */
	public Date getSWK_DATE() {
		return SWK_DATE;
	}

	/**
	 * @param trade_date SWK_DATE
	 */
	public void setSWK_DATE(Date trade_date) {
		// The argument is stored in SWK_DATE; TRADE_DATE has its own setter, setTRADE_DATE.
		SWK_DATE = trade_date;
	}

	/**
	 * @return TRADE_KBN
	 */
	public TransactionDivision getTRADE_KBN() {
		// createReverseDtl calls equals on this value, and the field has no default, so the value
		// must be set before calling it.
		return TRADE_KBN;
	}

	/**
	 * @param trade_kbn TRADE_KBN
	 */
	public void setTRADE_KBN(TransactionDivision trade_kbn) {
		TRADE_KBN = trade_kbn;
	}

	/**
	 * @return TRADE_NO
	 */
	public String getTRADE_NO() {
		// The reversing detail keeps this same trade number; REVERSE_TRADE_NO is left null on it.
		return TRADE_NO;
	}

	/**
	 * @param trade_no TRADE_NO
	 */
	public void setTRADE_NO(String trade_no) {
		TRADE_NO = trade_no;
	}

	/**
	 * @return VS_ID
	 */
	public String getVS_ID() {
		return VS_ID;
	}

	/**
	 * @param vs_id VS_ID
	 */
	public void setVS_ID(String vs_id) {
		VS_ID = vs_id;
	}

	/**
	 * @return DELIVERY_DATE
	 */
	public Date getDELIVERY_DATE() {
		return DELIVERY_DATE;
	}

	/**
	 * @param delivery_date DELIVERY_DATE
	 */
	public void setDELIVERY_DATE(Date delivery_date) {
		DELIVERY_DATE = delivery_date;
	}

	/**
	 * @return TRADE_DATE
	 */
	public Date getTRADE_DATE() {
		return TRADE_DATE;
	}

	/**
	 * @param trade_date TRADE_DATE
	 */
	public void setTRADE_DATE(Date trade_date) {
		TRADE_DATE = trade_date;
	}

	/**
	 * @return TRANSACT_DATE
	 */
	public Date getTRANSACT_DATE() {
		// createReverseDtl moves this date into ORIGINAL_DATE of the reversal, so the reversal
		// records which date it undoes.
		return TRANSACT_DATE;
	}

	/**
	 * @param transact_date TRANSACT_DATE
	 */
	public void setTRANSACT_DATE(Date transact_date) {
		TRANSACT_DATE = transact_date;
	}

	/**
	 * @return DEL_FLG
	 */
	public DeleteFlag getDEL_FLG() {
		// Starts as Entry; createReverseDtl does not copy it, so a reversal is always Entry even
		// when the source is marked otherwise.
		return DEL_FLG;
	}

	/**
	 * @param del_flg DEL_FLG
	 */
	public void setDEL_FLG(DeleteFlag del_flg) {
		DEL_FLG = del_flg;
	}

	/**
	 * 帳簿番号
	 * 
	 * @return BOOK_NO
	 */
	public int getBOOK_NO() {
		// As an int, this defaults to 0 rather than null when never set.
		return BOOK_NO;
	}

	/**
	 * 帳簿番号
	 * 
	 * @param book_no BOOK_NO
	 */
	public void setBOOK_NO(int book_no) {
		BOOK_NO = book_no;
	}

	/**
	 * @return DEF_TAX_ASSET_K
	 */
	public BigDecimal getDEF_TAX_ASSET_K() {
		return DEF_TAX_ASSET_K;
	}

	/**
	 * @param def_tax_asset_k DEF_TAX_ASSET_K
	 */
	public void setDEF_TAX_ASSET_K(BigDecimal def_tax_asset_k) {
		DEF_TAX_ASSET_K = def_tax_asset_k;
	}

	/**
	 * @return DEF_TAX_ASSET_T
	 */
	public BigDecimal getDEF_TAX_ASSET_T() {
		return DEF_TAX_ASSET_T;
	}

	/**
	 * @param def_tax_asset_t DEF_TAX_ASSET_T
	 */
	public void setDEF_TAX_ASSET_T(BigDecimal def_tax_asset_t) {
		DEF_TAX_ASSET_T = def_tax_asset_t;
	}

	/**
	 * @return DEF_TAX_LIABI_K
	 */
	public BigDecimal getDEF_TAX_LIABI_K() {
		return DEF_TAX_LIABI_K;
	}

	/**
	 * @param def_tax_liabi_k DEF_TAX_LIABI_K
	 */
	public void setDEF_TAX_LIABI_K(BigDecimal def_tax_liabi_k) {
		DEF_TAX_LIABI_K = def_tax_liabi_k;
	}

	/**
	 * @return DEF_TAX_LIABI_T
	 */
	public BigDecimal getDEF_TAX_LIABI_T() {
		return DEF_TAX_LIABI_T;
	}

	/**
	 * @param def_tax_liabi_t DEF_TAX_LIABI_T
	 */
	public void setDEF_TAX_LIABI_T(BigDecimal def_tax_liabi_t) {
		DEF_TAX_LIABI_T = def_tax_liabi_t;
	}

	/**
	 * @return IMPAIR_LOSS_K
	 */
	public BigDecimal getIMPAIR_LOSS_K() {
		// Impairment loss is not carried into the reversing detail, so all three variants stay
		// zero there.
		return IMPAIR_LOSS_K;
	}

	/**
	 * @param impair_loss_k IMPAIR_LOSS_K
	 */
	public void setIMPAIR_LOSS_K(BigDecimal impair_loss_k) {
		IMPAIR_LOSS_K = impair_loss_k;
	}

	/**
	 * @return IMPAIR_LOSS_T
	 */
	public BigDecimal getIMPAIR_LOSS_T() {
		return IMPAIR_LOSS_T;
	}

	/**
	 * @param impair_loss_t IMPAIR_LOSS_T
	 */
	public void setIMPAIR_LOSS_T(BigDecimal impair_loss_t) {
		IMPAIR_LOSS_T = impair_loss_t;
	}

	/**
	 * @return DEF_TAX_ASSET_F
	 */
	public BigDecimal getDEF_TAX_ASSET_F() {
		return DEF_TAX_ASSET_F;
	}

	/**
	 * @param def_tax_asset_f DEF_TAX_ASSET_F
	 */
	public void setDEF_TAX_ASSET_F(BigDecimal def_tax_asset_f) {
		DEF_TAX_ASSET_F = def_tax_asset_f;
	}

	/**
	 * @return DEF_TAX_LIABI_F
	 */
	public BigDecimal getDEF_TAX_LIABI_F() {
		return DEF_TAX_LIABI_F;
	}

	/**
	 * @param def_tax_liabi_f DEF_TAX_LIABI_F
	 */
	public void setDEF_TAX_LIABI_F(BigDecimal def_tax_liabi_f) {
		DEF_TAX_LIABI_F = def_tax_liabi_f;
	}

	/**
	 * @return IMPAIR_LOSS_F
	 */
	public BigDecimal getIMPAIR_LOSS_F() {
		return IMPAIR_LOSS_F;
	}

	/**
	 * @param impair_loss_f IMPAIR_LOSS_F
	 */
	public void setIMPAIR_LOSS_F(BigDecimal impair_loss_f) {
		IMPAIR_LOSS_F = impair_loss_f;
	}

	/**
	 * @return INC_DEC_ACQ_VALUE_F
	 */
	public BigDecimal getINC_DEC_ACQ_VALUE_F() {
		return INC_DEC_ACQ_VALUE_F;
	}

	/**
	 * @param inc_dec_acq_value_f INC_DEC_ACQ_VALUE_F
	 */
	public void setINC_DEC_ACQ_VALUE_F(BigDecimal inc_dec_acq_value_f) {
		INC_DEC_ACQ_VALUE_F = inc_dec_acq_value_f;
	}

	/**
	 * @return INC_DEC_BOOK_VALUE_F
	 */
	public BigDecimal getINC_DEC_BOOK_VALUE_F() {
		return INC_DEC_BOOK_VALUE_F;
	}

	/**
	 * @param inc_dec_book_value_f INC_DEC_BOOK_VALUE_F
	 */
	public void setINC_DEC_BOOK_VALUE_F(BigDecimal inc_dec_book_value_f) {
		INC_DEC_BOOK_VALUE_F = inc_dec_book_value_f;
	}

	/**
	 * @return MARKET_VALUE_F
	 */
	public BigDecimal getMARKET_VALUE_F() {
		// Market values are not copied by createReverseDtl, so the reversal keeps zero in all
		// three variants.
		return MARKET_VALUE_F;
	}

	/**
	 * @param market_value_f MARKET_VALUE_F
	 */
	public void setMARKET_VALUE_F(BigDecimal market_value_f) {
		MARKET_VALUE_F = market_value_f;
	}

	/**
	 * @return FUNC_RATE
	 */
	public BigDecimal getFUNC_RATE() {
		// Returned by getCUR_RATE when the type is FUNCTIONAL.
		return FUNC_RATE;
	}

	/**
	 * @param func_rate FUNC_RATE
	 */
	public void setFUNC_RATE(BigDecimal func_rate) {
		FUNC_RATE = func_rate;
	}

	/**
	 * @return SWK_DEN_NO
	 */
	public String getSWK_DEN_NO() {
		// Not copied into the reversing detail; the voucher number and SWK_DATE stay null there.
		return SWK_DEN_NO;
	}

	/**
	 * @param swk_den_no SWK_DEN_NO
	 */
	public void setSWK_DEN_NO(String swk_den_no) {
		SWK_DEN_NO = swk_den_no;
	}

	/**
	 * 通貨単位別の為替レート取得
	 * 
	 * @param type 通貨単位
	 * @return 為替レート
	 */
	public BigDecimal getCUR_RATE(CurrencyType type) {

		// A null type yields null rather than an exception, so callers must check for null.
		if (type == null) {
			return null;
		}

		// KEY maps to the plain rate CUR_RATE and FUNCTIONAL maps to FUNC_RATE.
		if (type.equals(CurrencyType.KEY)) {
			return getCUR_RATE();
		} else if (type.equals(CurrencyType.FUNCTIONAL)) {
			return getFUNC_RATE();
		}

		// Any other CurrencyType value also yields null.
		return null;
	}

	/**
	 * 通貨単位別の増減簿価を取得
	 * 
	 * @param type 通貨単位
	 * @return 増減簿価
	 */
	public BigDecimal getINC_DEC_BOOK_VALUE(CurrencyType type) {

		// The same selection pattern is used here: null or an unmatched type gives null, KEY gives
		// the K variant and FUNCTIONAL gives the F variant. The T variant is never returned by
		// these currency-typed getters.
		if (type == null) {
			return null;
		}

		if (type.equals(CurrencyType.KEY)) {
			return getINC_DEC_BOOK_VALUE_K();
		} else if (type.equals(CurrencyType.FUNCTIONAL)) {
			return getINC_DEC_BOOK_VALUE_F();
		}

		return null;
	}

	/**
	 * 通貨単位別の繰延税金資産を取得
	 * 
	 * @param type 通貨単位
	 * @return 繰延税金資産
	 */
	public BigDecimal getDEF_TAX_ASSET(CurrencyType type) {

		// null or an unmatched type gives null here as well.
		if (type == null) {
			return null;
		}

		if (type.equals(CurrencyType.KEY)) {
			return getDEF_TAX_ASSET_K();
		} else if (type.equals(CurrencyType.FUNCTIONAL)) {
			return getDEF_TAX_ASSET_F();
		}

		return null;
	}

	/**
	 * 通貨単位別の繰延税金負債を取得
	 * 
	 * @param type 通貨単位
	 * @return 繰延税金負債
	 */
	public BigDecimal getDEF_TAX_LIABI(CurrencyType type) {

		// KEY gives the K variant and FUNCTIONAL gives the F variant; any other value gives null.
		if (type == null) {
			return null;
		}

		if (type.equals(CurrencyType.KEY)) {
			return getDEF_TAX_LIABI_K();
		} else if (type.equals(CurrencyType.FUNCTIONAL)) {
			return getDEF_TAX_LIABI_F();
		}

		return null;
	}

	/**
	 * 通貨単位別の減損損失を取得
	 * 
	 * @param type 通貨単位
	 * @return 減損損失
	 */
	public BigDecimal getIMPAIR_LOSS(CurrencyType type) {

		// The impairment loss uses the same KEY to K, FUNCTIONAL to F mapping, with null for
		// anything else.
		if (type == null) {
			return null;
		}

		if (type.equals(CurrencyType.KEY)) {
			return getIMPAIR_LOSS_K();
		} else if (type.equals(CurrencyType.FUNCTIONAL)) {
			return getIMPAIR_LOSS_F();
		}

		return null;
	}

	/**
	 * @return REVERSE_TRADE_NO
	 */
	public String getREVERSE_TRADE_NO() {
		return REVERSE_TRADE_NO;
	}

	/**
	 * @param reverse_trade_no REVERSE_TRADE_NO
	 */
	public void setREVERSE_TRADE_NO(String reverse_trade_no) {
		REVERSE_TRADE_NO = reverse_trade_no;
	}

	/**
	 * 呼び出し元の取引データから洗替を作成
	 * 
	 * @return 洗替処理データ
	 */
	public VsTradeDtl createReverseDtl() {
		// This is a fresh instance, so any field not set below keeps its default: zero amounts,
		// null dates and strings, and DEL_FLG Entry.
		VsTradeDtl reverseDtl = new VsTradeDtl();
		reverseDtl.setKAI_CODE(this.getKAI_CODE());
		reverseDtl.setBOOK_NO(this.getBOOK_NO());
		reverseDtl.setTRADE_NO(this.getTRADE_NO());
		reverseDtl.setVS_ID(this.getVS_ID());
		// The reversal is dated on this row's REVERSE_DATE, and the original TRANSACT_DATE goes
		// into ORIGINAL_DATE.
		reverseDtl.setTRANSACT_DATE(this.getREVERSE_DATE());
		reverseDtl.setORIGINAL_DATE(this.getTRANSACT_DATE());
		// Only mark-to-market rows can be reversed: MTM_PROFIT maps to REVERSE_PROFIT and MTM_LOSS
		// maps to REVERSE_LOSS.
		if (this.getTRADE_KBN().equals(TransactionDivision.MTM_PROFIT)) {
			reverseDtl.setTRADE_KBN(TransactionDivision.REVERSE_PROFIT);
		} else if (this.getTRADE_KBN().equals(TransactionDivision.MTM_LOSS)) {
			reverseDtl.setTRADE_KBN(TransactionDivision.REVERSE_LOSS);
		} else {
			// For any other trade division, no reversal is built and the caller gets null, which
			// it must check for.
			return null;
		}
		// Both rates are carried over unchanged, so the reversal is converted at the same rates as
		// the entry it undoes.
		reverseDtl.setCUR_RATE(this.getCUR_RATE());
		reverseDtl.setFUNC_RATE(this.getFUNC_RATE());
		// The reversal starts from the book value after this row. For example, with
		// PRE_BOOK_VALUE_K 1000 and INC_DEC_BOOK_VALUE_K 200, the reversal gets PRE 1200 and
		// INC_DEC -200, which returns it to 1000.
		reverseDtl.setPRE_BOOK_VALUE_T(this.getPRE_BOOK_VALUE_T().add(this.getINC_DEC_BOOK_VALUE_T()));
		reverseDtl.setPRE_BOOK_VALUE_K(this.getPRE_BOOK_VALUE_K().add(this.getINC_DEC_BOOK_VALUE_K()));
		reverseDtl.setPRE_BOOK_VALUE_F(this.getPRE_BOOK_VALUE_F().add(this.getINC_DEC_BOOK_VALUE_F()));
		// Negating the change undoes it exactly; for example, an increase of 200 becomes -200 in
		// each of the T, K and F variants.
		reverseDtl.setINC_DEC_BOOK_VALUE_T(this.getINC_DEC_BOOK_VALUE_T().negate());
		reverseDtl.setINC_DEC_BOOK_VALUE_K(this.getINC_DEC_BOOK_VALUE_K().negate());
		reverseDtl.setINC_DEC_BOOK_VALUE_F(this.getINC_DEC_BOOK_VALUE_F().negate());
		// Deferred tax asset and liability are negated in the same way; for example,
		// DEF_TAX_ASSET_K 60 becomes -60.
		reverseDtl.setDEF_TAX_ASSET_T(this.getDEF_TAX_ASSET_T().negate());
		reverseDtl.setDEF_TAX_ASSET_K(this.getDEF_TAX_ASSET_K().negate());
		reverseDtl.setDEF_TAX_ASSET_F(this.getDEF_TAX_ASSET_F().negate());
		reverseDtl.setDEF_TAX_LIABI_T(this.getDEF_TAX_LIABI_T().negate());
		reverseDtl.setDEF_TAX_LIABI_K(this.getDEF_TAX_LIABI_K().negate());
		reverseDtl.setDEF_TAX_LIABI_F(this.getDEF_TAX_LIABI_F().negate());
		// The description code and text are copied so that the reversal shows the same wording as
		// the source row.
		reverseDtl.setTEK_CODE(this.getTEK_CODE());
		reverseDtl.setTEK(this.getTEK());

		// Acquisition values, quantity, market values and impairment loss are left at zero on the
		// returned reversal.
		return reverseDtl;
	}

	/**
	 * @return PRE_BOOK_VALUE_F
	 */
	public BigDecimal getPRE_BOOK_VALUE_F() {
		// createReverseDtl reads this value and adds the book-value change to it.
		return PRE_BOOK_VALUE_F;
	}

	/**
	 * @param pre_book_value_f PRE_BOOK_VALUE_F
	 */
	public void setPRE_BOOK_VALUE_F(BigDecimal pre_book_value_f) {
		PRE_BOOK_VALUE_F = pre_book_value_f;
	}

	/**
	 * @return PRE_BOOK_VALUE_K
	 */
	public BigDecimal getPRE_BOOK_VALUE_K() {
		return PRE_BOOK_VALUE_K;
	}

	/**
	 * @param pre_book_value_k PRE_BOOK_VALUE_K
	 */
	public void setPRE_BOOK_VALUE_K(BigDecimal pre_book_value_k) {
		PRE_BOOK_VALUE_K = pre_book_value_k;
	}

	/**
	 * @return PRE_BOOK_VALUE_T
	 */
	public BigDecimal getPRE_BOOK_VALUE_T() {
		// Together with INC_DEC_BOOK_VALUE_T, this value gives the reversal's starting book value
		// in the T variant.
		return PRE_BOOK_VALUE_T;
	}

	/**
	 * @param pre_book_value_t PRE_BOOK_VALUE_T
	 */
	public void setPRE_BOOK_VALUE_T(BigDecimal pre_book_value_t) {
		PRE_BOOK_VALUE_T = pre_book_value_t;
	}

	/**
	 * @return 適用コード
	 */
	public String getTEK_CODE() {
		// Copied unchanged into the reversing detail.
		return TEK_CODE;
	}

	/**
	 * @param tek_code 適用コード
	 */
	public void setTEK_CODE(String tek_code) {
		TEK_CODE = tek_code;
	}

	/**
	 * @return ORIGINAL_DATE
	 */
	public Date getORIGINAL_DATE() {
		// This is set only by createReverseDtl or the setter; on a reversal it holds the
		// TRANSACT_DATE of the source row.
		return ORIGINAL_DATE;
	}

	/**
	 * @param original_date ORIGINAL_DATE
	 */
	public void setORIGINAL_DATE(Date original_date) {
		ORIGINAL_DATE = original_date;
	}

}
