/*
 * Builds foreign-currency evaluation journal slips for one company and period from an aggregated
 * work table, optionally with a reversing slip dated the day after the evaluation month end, and
 * enters them through the slip manager. issueSlip picks the currency types from the account book
 * and calls issueSlipByAccountBook for each one. That method loads the gain and loss auto-journal
 * accounts and opens a connection for createSlip, which queries the work table and passes the rows
 * to toSlip. toSlip and mappingDetails build lines through setSlipDetail and setExchangeDetail,
 * and setupEraseInfo then links offsetting lines. The methods share state through instance fields,
 * so one instance should run one issue at a time, in this call order.
 */
package jp.co.zaltefen.trans2.gl.model.evaluation;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.EvaluationMethod;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;

/**
 * 評価伝票設定実装
 */
public class EvaluationSlipIssuerImpl extends TModel implements EvaluationSlipIssuer {

	/** 評価取得条件 */
	protected EvaluationGetterCondition condition;

	/** 残高照合用消込勘定科目情報 */
	protected Map<String, Integer> kesiMap = null;

	/** 為替差益情報 */
	protected AutoJornalAccount exchangeGain;

	/** 為替差損情報 */
	protected AutoJornalAccount exchangeLoss;

	/** 取消伝票生成フラグ */
	protected boolean isCreateReversingSlip;

	/** 伝票タイプ */
	protected SlipType slipType;

	/** 伝票　*/
	protected Slip slip;

	/** 取消伝票タイプ */
	protected SlipType cancelSlipType;

	/** 取消伝票　*/
	protected Slip cancelSlip;

	/**
	 * Resets kesiMap once per call, so in the IFRS case the key-currency run and the
	 * functional-currency run share the same map. An OWN book gets a single key-currency run. IFRS
	 * gets a key-currency run followed by a functional-currency run, whose slips are appended to
	 * the first list. Any other account book leaves slips null, and null is returned.
	 */
	@Override
	public List<Slip> issueSlip(EvaluationGetterCondition param) throws TException {

		this.condition = param;
		this.kesiMap = new HashMap<String, Integer>();

		List<Slip> slips = null;

		// 帳簿区分：通貨区分＝管理単位
		if (AccountBook.OWN == condition.getAccountBook()) {
			// The currency type is written into the shared condition, because setSlipDetail and
			// setExchangeDetail read it later to choose the book number and the key currency.
			condition.setCurrencyType(CurrencyType.KEY);
			slips = issueSlipByAccountBook(condition);
		}

		// 帳簿区分：IFRSの場合
		if (AccountBook.IFRS == condition.getAccountBook()) {

			condition.setCurrencyType(CurrencyType.KEY);

			// 管理単位　作成
			slips = issueSlipByAccountBook(condition);

			// The same condition object is mutated before the second run, so the first run's slips
			// have already been built and entered by this point.
			condition.setCurrencyType(CurrencyType.FUNCTIONAL);

			// 機能通貨　作成
			List<Slip> functionalSlips = issueSlipByAccountBook(condition);

			// If either list is null, the key-currency list is returned alone. toSlip always
			// returns an ArrayList, so add is supported here.
			if (slips != null && functionalSlips != null) {

				for (Slip bean : functionalSlips) {
					slips.add(bean);
				}

				return slips;
			}
		}

		return slips;
	}

	/**
	 * 対象の帳簿と通貨区分に対しての評価伝票を設定する
	 *
	 * @param param 取得条件
	 * @return 評価伝票リスト
	 * @throws TException 例外エラー
	 */
	public List<Slip> issueSlipByAccountBook(EvaluationGetterCondition param) throws TException {

		// Overwrites the field set by issueSlip, so the helper methods below read this argument's
		// currency type.
		this.condition = param;

		List<Slip> slips = null;

		SlipManager sm = (SlipManager) getComponent(SlipManager.class);

		// 未実現為替差益データ取得
		exchangeGain = sm.getAutoJornalAccount(condition.getCompany().getCode(),
			AutoJornalAccountType.UNREALIZED_EXCHANGE_GAIN);

		// Both unrealized exchange accounts must exist before any slip is built, because
		// setExchangeDetail takes its account codes from them. A missing one stops the run with a
		// TException.
		if (exchangeGain == null) {
			// エラーメッセージを追加する。
			throw new TException("I00204", new Object[] { "C11060" });
		}

		// 未実現為替差損データ取得
		exchangeLoss = sm.getAutoJornalAccount(condition.getCompany().getCode(),
			AutoJornalAccountType.UNREALIZED_EXCHANGE_LOSE);

		if (exchangeLoss == null) {
			// エラーメッセージを追加する。
			throw new TException("I00204", new Object[] { "C11061" });
		}

		// 評価データ抽出条件を設定
		EvaluationGetter dao = (EvaluationGetter) getComponent(EvaluationGetter.class);

		// The condition is handed to the evaluation getter before the work table name is resolved
		// from the same condition.
		dao.set(condition);

		Connection conn = DBUtil.getConnection();

		// 一時テーブル名取得
		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);

		String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_EVALUATION");

		// Any failure while building slips or flushing the work table is wrapped in a TException.
		// The connection is closed in every case.
		try {

			slips = createSlip(conn, tempTableName);

			DBUtil.flush(conn, tempTableName);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

		// Slips are entered only after the connection has been closed. This loop is reached only
		// when createSlip succeeded, so slips is not null here.
		for (Slip bean : slips) {
			sm.entry(bean);
		}

		return slips;
	}

	/**
	 * 評価データ一時テーブルをもとに伝票を生成
	 *
	 * @param conn コネクション
	 * @param tempTableName 一時テーブル名
	 * @return List
	 * @throws TException 例外エラー
	 * @throws Exception 例外エラー
	 */
	protected List<Slip> createSlip(Connection conn, String tempTableName) throws TException, Exception {

		List<Slip> slips = null;

		// Sums the work-table amounts per account and dimension combination, and per rate, joining
		// KMK_MST for the evaluation flag, normal side and offset flag. Two rows with the same
		// codes and rate become one slip row, while a different rate keeps them apart. NVL makes
		// an all-null group sum to 0 instead of null. This matters because setSlipDetail calls
		// compareTo on FOREIGN_BALANCE.
		SQLCreator sql = new SQLCreator();
		sql.add(" SELECT ");
		sql.add("   tmp.KAI_CODE, ");
		sql.add("   tmp.DEP_CODE, ");
		sql.add("   tmp.KMK_CODE, ");
		sql.add("   kmk.EXC_FLG, ");
		sql.add("   kmk.DC_KBN, ");
		sql.add("   kmk.KESI_KBN, ");
		sql.add("   tmp.HKM_CODE, ");
		sql.add("   tmp.UKM_CODE, ");
		sql.add("   tmp.TRI_CODE, ");
		sql.add("   tmp.EMP_CODE, ");
		sql.add("   tmp.KNR_CODE_1, ");
		sql.add("   tmp.KNR_CODE_2, ");
		sql.add("   tmp.KNR_CODE_3, ");
		sql.add("   tmp.KNR_CODE_4, ");
		sql.add("   tmp.KNR_CODE_5, ");
		sql.add("   tmp.KNR_CODE_6, ");
		sql.add("   tmp.CUR_CODE, ");
		// Nullのズレを防ぐため、NULLの場合｢0｣を設定する
		sql.add("   SUM(NVL(tmp.FOREIGN_BALANCE, 0)) FOREIGN_BALANCE, ");
		sql.add("   SUM(NVL(tmp.BEFORE_KEY_BALANCE, 0)) BEFORE_KEY_BALANCE, ");
		sql.add("   tmp.RATE, ");
		sql.add("   SUM(NVL(tmp.AFTER_KEY_BALANCE, 0)) AFTER_KEY_BALANCE, ");
		sql.add("   SUM(NVL(tmp.EXCHANGE_LOSS, 0)) EXCHANGE_LOSS, ");
		sql.add("   SUM(NVL(tmp.EXCHANGE_GAIN, 0)) EXCHANGE_GAIN ");
		sql.add(" FROM ");
		sql.add("   " + tempTableName + " tmp ");
		sql.add(" INNER JOIN KMK_MST kmk ON  tmp.KAI_CODE = kmk.KAI_CODE ");
		sql.add("                       AND  tmp.KMK_CODE = kmk.KMK_CODE ");
		sql.add(" GROUP BY ");
		sql.add("   tmp.KAI_CODE, ");
		sql.add("   tmp.DEP_CODE, ");
		sql.add("   tmp.KMK_CODE, ");
		sql.add("   kmk.EXC_FLG, ");
		sql.add("   kmk.DC_KBN, ");
		sql.add("   kmk.KESI_KBN, ");
		sql.add("   tmp.HKM_CODE, ");
		sql.add("   tmp.UKM_CODE, ");
		sql.add("   tmp.TRI_CODE, ");
		sql.add("   tmp.EMP_CODE, ");
		sql.add("   tmp.KNR_CODE_1, ");
		sql.add("   tmp.KNR_CODE_2, ");
		sql.add("   tmp.KNR_CODE_3, ");
		sql.add("   tmp.KNR_CODE_4, ");
		sql.add("   tmp.KNR_CODE_5, ");
		sql.add("   tmp.KNR_CODE_6, ");
		sql.add("   tmp.CUR_CODE, ");
		sql.add("   tmp.RATE ");
		// The ordering by account and sub-codes sets the order in which detail lines are appended
		// to the slips.
		sql.add(" ORDER BY ");
		sql.add("   tmp.KMK_CODE, ");
		sql.add("   tmp.HKM_CODE, ");
		sql.add("   tmp.UKM_CODE, ");
		sql.add("   tmp.DEP_CODE, ");
		sql.add("   tmp.TRI_CODE, ");
		sql.add("   tmp.EMP_CODE, ");
		sql.add("   tmp.KNR_CODE_1, ");
		sql.add("   tmp.KNR_CODE_2, ");
		sql.add("   tmp.KNR_CODE_3, ");
		sql.add("   tmp.KNR_CODE_4, ");
		sql.add("   tmp.KNR_CODE_5, ");
		sql.add("   tmp.KNR_CODE_6, ");
		sql.add("   tmp.CUR_CODE ");

		Statement statement = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(statement, sql);

		// 結果に応じて、伝票作成
		slips = toSlip(rs);

		// The result set is fully read by toSlip before these closes.
		DBUtil.close(rs);
		DBUtil.close(statement);

		return slips;
	}

	/**
	 * 取得したデータ群(ResultSet)を伝票クラス群(List)に変換する
	 *
	 * @param rs 取得したデータ群
	 * @return List
	 * @throws Exception 例外エラー
	 */
	protected List<Slip> toSlip(ResultSet rs) throws Exception {

		List<Slip> slips = new ArrayList<Slip>();

		SlipManager sm = (SlipManager) getComponent(SlipManager.class);
		SlipTypeManager stm = (SlipTypeManager) getComponent(SlipTypeManager.class);

		// Main slips use type code "01A" and reversing slips use "01B". getEraseNo later builds
		// its prefix from this field.
		this.slipType = stm.get(condition.getCompany().getCode(), "01A");

		slip = new Slip();
		slip.setCompany(condition.getCompany());
		slip.setIssuer(condition.getIssuer());

		SWK_HDR header = slip.getHeader();

		// 伝票日付、データ区分、摘要、更新区分
		header.setSWK_DEN_DATE(DateUtil.toYMDDate(DateUtil.getLastDate(condition.getDate())));
		header.setSWK_DATA_KBN("14");
		header.setSWK_TEK(getWord("C02426"));
		header.setSWK_UPD_KBN(SlipState.ENTRY.value);

		// 依頼日付に現在日付を設定
		header.setSWK_IRAI_DATE(DateUtil.toYMDDate(getNow()));

		// 決算伝票区分設定
		header.setSWK_KSN_KBN(condition.getSettlementStage());

		// システム区分（GL）設定
		header.setSWK_SYS_KBN("GL");

		// 伝票種別コード設定
		header.setSWK_DEN_SYU(slipType.getCode());

		// 会計単位　設定
		header.setSWK_ADJ_KBN(condition.getAccountBook().value);

		// 取消伝票の生成判定
		this.isCreateReversingSlip = isCreateReverseSlip();

		// Cleared on every call so that a run without reversal does not keep the previous run's
		// cancel slip, which setupEraseInfo checks for null.
		this.cancelSlip = null;
		this.cancelSlipType = null;
		if (isCreateReversingSlip) {
			// The cancel slip is cloned from the main slip after its header is filled but before
			// any details exist, so it starts from the same header and then gets its own date,
			// data kind, summary, stage and type.
			cancelSlip = (Slip) slip.clone();
			cancelSlip = cancelSlip.toReverseSlip();
			// 取消伝票種類を取得
			cancelSlipType = stm.get(condition.getCompany().getCode(), "01B");

			header = cancelSlip.getHeader();

			// 伝票日付（翌日）、データ区分、摘要、決算区分、伝票種別
			header
				.setSWK_DEN_DATE(DateUtil.toYMDDate(DateUtil.addDay(DateUtil.getLastDate(condition.getDate()), 1)));
			header.setSWK_DATA_KBN("15");
			header.setSWK_TEK(getWord("C02427"));
			// The reversing slip always has settlement stage 0, whatever stage the main slip
			// carries.
			header.setSWK_KSN_KBN(0);
			header.setSWK_DEN_SYU(cancelSlipType.getCode());
		}

		// データを明細情報にマッピング
		mappingDetails(rs);

		// 設定したレコードを伝票に追加
		if (slip.getDetails() != null && !slip.getDetails().isEmpty()) {

			// 伝票番号設定
			sm.setSlipNo(slip);
			// A slip is numbered, built and returned only when at least one detail line was
			// mapped, so an empty work table yields an empty list.
			slip.buildSlip();

			slips.add(slip);
		}

		// 取消伝票の登録
		if (isCreateReversingSlip && cancelSlip.getDetails() != null && !cancelSlip.getDetails().isEmpty()) {

			// 行摘要をクリア
			for (SWK_DTL detail : cancelSlip.getDetails()) {
				// Line summaries are cleared only on the reversing slip before it is numbered.
				detail.setSWK_GYO_TEK_CODE(null);
				detail.setSWK_GYO_TEK(null);
			}

			// 伝票番号設定
			sm.setSlipNo(cancelSlip);
			cancelSlip.buildSlip();

			// toReverseSlip is applied a second time here, after the details were added, and that
			// result is what is returned.
			cancelSlip = cancelSlip.toReverseSlip();
			slips.add(cancelSlip);
		}

		// 元伝票番号を相互に設定
		if (isCreateReversingSlip) {
			// Each slip's header records the other slip's number.
			slip.getHeader().setSWK_BEFORE_DEN_NO(cancelSlip.getSlipNo());
			cancelSlip.getHeader().setSWK_BEFORE_DEN_NO(slip.getSlipNo());
		}

		// 伝票明細情報に消込情報を設定する。
		setupEraseInfo(slips);

		return slips;
	}

	/**
	 * 伝票明細情報に消込情報を設定する。
	 *
	 * @param slips 伝票
	 */
	protected void setupEraseInfo(List<Slip> slips) {

		// Maps an account code to its offset number, so all lines of the same account share one
		// number across both slips.
		Map<String, String> eraseNoMap = new HashMap<String, String>();

		for (Slip bean : slips) {

			if (bean.getDetails() != null) {
				for (SWK_DTL dtl : bean.getDetails()) {
					String key = dtl.getSWK_KMK_CODE();
					// Only accounts recorded in kesiMap with offset flag 1 are marked. Entries are
					// added only by mappingDetails for evaluation-flag rows while reversal is on.
					if (kesiMap.containsKey(key) && kesiMap.get(key).intValue() == 1) {
						String eraseNo = eraseNoMap.get(key);
						if (Util.isNullOrEmpty(eraseNo)) {
							eraseNo = getEraseNo();
							eraseNoMap.put(key, eraseNo);
						}
						dtl.setSWK_KESI_KBN(1);
						dtl.setSWK_KESI_DEN_NO(eraseNo);
						// The offset date is the first day of the month after the main slip's
						// date; for a month-end slip it is the next month's first day. Both slips
						// use the main slip's date here.
						dtl.setSWK_KESI_DATE(DateUtil.addMonth(DateUtil.getFirstDate(slip.getHeader().getSWK_DEN_DATE()), 1));
					}
				}
			}
		}

		// Main-slip lines get offset kind 1 and point at the reversing slip's number and date. The
		// reversing slip's lines get kind 2 and point back at the main slip.
		if (slip.getDetails() != null) {
			for (SWK_DTL dtl : slip.getDetails()) {
				String key = dtl.getSWK_KMK_CODE();
				if (kesiMap.containsKey(key) && kesiMap.get(key).intValue() == 1) {
					dtl.setSWK_KESI_KBN(1);
					dtl.setSWK_SOUSAI_DEN_NO(cancelSlip.getSlipNo());
					dtl.setSWK_SOUSAI_DATE(cancelSlip.getSlipDate());
				}
			}
		}

		if (cancelSlip != null && cancelSlip.getDetails() != null) {
			for (SWK_DTL dtl : cancelSlip.getDetails()) {
				String key = dtl.getSWK_KMK_CODE();
				if (kesiMap.containsKey(key) && kesiMap.get(key).intValue() == 1) {
					dtl.setSWK_KESI_KBN(2);
					dtl.setSWK_SOUSAI_DEN_NO(slip.getSlipNo());
					dtl.setSWK_SOUSAI_DATE(slip.getSlipDate());
				}
			}
		}

	}

	/**
	 * 消込番号を生成する
	 *
	 * @return 消込番号を戻す
	 */
	protected String getEraseNo() {

		// 消込番号＝８桁(yyyyMMdd)+３桁(一意となる連番)
		String prifix = slipType.getCode() + DateUtil.toYMDString(getNow());

		// The auto-number is keyed on the slip type code plus today's date and yields a 3-digit
		// sequence.
		String number = BizUtil.getAutoNumber(condition.getCompany().getCode(), getUserCode(), prifix, 1, 3);

		// The result is today's date with the slashes removed, followed by the sequence, so
		// numbers are unique only per day and prefix.
		return DateUtil.toYMDString(getNow()).replace("/", "") + number;
	}

	/**
	 * 取得したデータ群(ResultSet)を伝票明細情報にマッピングする
	 *
	 * @param rs 取得したデータ群
	 * @throws Exception 例外エラー
	 */
	protected void mappingDetails(ResultSet rs) throws Exception {

		// Each aggregated row adds two balance lines and one gain or loss line to the main slip.
		// When reversal is on and the account's evaluation flag equals EvaluationMethod.CANCEL,
		// the same three lines go to the cancel slip too, and the account's offset flag is
		// remembered.
		while (rs.next()) {

			// 明細情報作成
			setSlipDetail(slip, slipType, rs);

			// 差益・差損の明細情報作成
			setExchangeDetail(slip, slipType, rs);

			// 反対仕訳の登録対象判断
			if (isCreateReversingSlip && EvaluationMethod.CANCEL.value == rs.getInt("EXC_FLG")) {

				// 反対仕訳用明細作成
				setSlipDetail(cancelSlip, cancelSlipType, rs);

				// 反対仕訳用の差益・差損の明細情報作成
				setExchangeDetail(cancelSlip, cancelSlipType, rs);

				// 消込情報をMapに保持
				kesiMap.put(rs.getString("KMK_CODE"), rs.getInt("KESI_KBN"));

			}
		}
	}

	/**
	 * 取消伝票の生成判定を行う。
	 *
	 * @return true:取消伝票を生成する
	 */
	protected boolean isCreateReverseSlip() {

		// Reversal is generated when the company carries midterm closing entries forward, when the
		// slip date falls in the fiscal year's settlement month, or when the settlement stage is
		// 0. In any other case it is not.
		Date slipDate = slip.getSlipDate();

		AccountConfig conf = condition.getCompany().getAccountConfig();

		FiscalPeriod fp = condition.getCompany().getFiscalPeriod();

		if (conf.isCarryJournalOfMidtermClosingForward()) {

			// 会社マスタ:決算仕訳繰越処理 = true
			return true;

		} else if (fp.isSettlementMonthForYear(slipDate)) {

			// 伝票日付の年度の決算月
			return true;

		} else if (condition.getSettlementStage() == 0) {

			// 決算段階なしの場合
			return true;
		}

		return false;
	}

	/**
	 * 結果データに応じて、伝票明細データを設定する
	 *
	 * @param slip 伝票データ
	 * @param slipType 伝票種類
	 * @param rs 抽出データ
	 * @throws Exception 例外エラー
	 */
	protected void setSlipDetail(Slip slip, SlipType slipType, ResultSet rs) throws Exception {

		// 通貨区分別の帳簿番号を決定
		int bookNo;

		// 帳簿No = Key通貨、機能通貨の場合は機能通貨
		bookNo = CurrencyType.KEY.value;

		// 機能通貨の場合
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			// The book number follows the currency type of the current run, and it replaces the
			// account-book value set further down.
			bookNo = CurrencyType.FUNCTIONAL.value;
		}

		// 伝票明細情報
		SWK_DTL detail = new SWK_DTL();

		// 会社コード設定
		detail.setKAI_CODE(condition.getCompany().getCode());
		detail.setSWK_K_KAI_CODE(condition.getCompany().getCode());

		// 帳簿区分
		detail.setSWK_BOOK_NO(condition.getAccountBook().value);

		// 合計金額
		BigDecimal foreignAmount;
		BigDecimal beforeKeyAmount;

		Dc dc = null;

		// 取消仕訳の場合、DC区分：DEBIT >> CREDIT
		//              DC区分：CREDIT >> DEBIT
		// 仕訳の場合、DC区分：DEBIT >> DEBIT
		//            DC区分：CREDIT >> CREDIT
		Dc itemDc = Dc.getDc(rs.getInt("DC_KBN"));

		// The first line is posted on the side opposite the account's normal side, using the
		// balance before evaluation. The second line, cloned from it, goes on the normal side with
		// the balance after evaluation.
		if (Dc.DEBIT == itemDc) {
			dc = Dc.CREDIT;
		} else {
			dc = Dc.DEBIT;
		}

		foreignAmount = rs.getBigDecimal("FOREIGN_BALANCE");
		beforeKeyAmount = rs.getBigDecimal("BEFORE_KEY_BALANCE");

		// 外貨金額がマイナスの場合
		// 貸借を逆転し、金額を正数にする

		boolean isMinus = foreignAmount.compareTo(BigDecimal.ZERO) < 0;

		// The sign of the foreign balance alone decides the flip. For example, with a debit-normal
		// account, foreign -100, before -10000 and after -10500, the first line becomes debit
		// 10000 and the second credit 10500. A zero foreign balance is not treated as negative.
		if (isMinus) {
			//  借・貸の逆転
			if (Dc.DEBIT == dc) {
				dc = Dc.CREDIT;
			} else {
				dc = Dc.DEBIT;
			}

			foreignAmount = BigDecimal.ZERO.subtract(foreignAmount);
			beforeKeyAmount = BigDecimal.ZERO.subtract(beforeKeyAmount);
		}

		detail.setDC(dc);
		detail.setSWK_IN_KIN(foreignAmount);
		detail.setSWK_KIN(beforeKeyAmount);

		// 勘定科目コード
		detail.setSWK_KMK_CODE(rs.getString("KMK_CODE"));

		// 補助科目コード
		detail.setSWK_HKM_CODE(rs.getString("HKM_CODE"));

		// 内訳科目コード
		detail.setSWK_UKM_CODE(rs.getString("UKM_CODE"));

		// 部門コード
		detail.setSWK_DEP_CODE(rs.getString("DEP_CODE"));

		// 通貨コード
		detail.setSWK_CUR_CODE(rs.getString("CUR_CODE"));

		// 伝票種別コード
		detail.setDEN_SYU_CODE(slipType.getCode());

		// 取引日付設定
		detail.setHAS_DATE(condition.getDate());

		// 取引先コード
		detail.setSWK_TRI_CODE(rs.getString("TRI_CODE"));

		// 社員コード
		detail.setSWK_EMP_CODE(rs.getString("EMP_CODE"));

		// 管理コード
		detail.setSWK_KNR_CODE_1(rs.getString("KNR_CODE_1"));
		detail.setSWK_KNR_CODE_2(rs.getString("KNR_CODE_2"));
		detail.setSWK_KNR_CODE_3(rs.getString("KNR_CODE_3"));
		detail.setSWK_KNR_CODE_4(rs.getString("KNR_CODE_4"));
		detail.setSWK_KNR_CODE_5(rs.getString("KNR_CODE_5"));
		detail.setSWK_KNR_CODE_6(rs.getString("KNR_CODE_6"));

		detail.setSWK_ADJ_KBN(condition.getAccountBook().value);

		// 帳簿No
		detail.setSWK_BOOK_NO(bookNo);

		// 計上残高の伝票データ
		slip.addDetail(detail);

		// The clone carries over all dimension codes. Only the side, amounts and rate are replaced
		// below.
		SWK_DTL detailAfterBalance = (SWK_DTL) detail.clone();

		// 評価後金額の計上伝票データ作成
		dc = itemDc;
		foreignAmount = rs.getBigDecimal("FOREIGN_BALANCE");
		BigDecimal afterKeyAmount = rs.getBigDecimal("AFTER_KEY_BALANCE");

		if (isMinus) {
			//  借・貸の逆転
			if (Dc.DEBIT == dc) {
				dc = Dc.CREDIT;
			} else {
				dc = Dc.DEBIT;
			}

			foreignAmount = BigDecimal.ZERO.subtract(foreignAmount);
			afterKeyAmount = BigDecimal.ZERO.subtract(afterKeyAmount);
		}

		detailAfterBalance.setDC(dc);
		detailAfterBalance.setSWK_IN_KIN(foreignAmount);
		detailAfterBalance.setSWK_KIN(afterKeyAmount);
		// Only the after-evaluation line carries the rate from the row.
		detailAfterBalance.setSWK_CUR_RATE(rs.getBigDecimal("RATE"));
		detailAfterBalance.setSWK_ADJ_KBN(condition.getAccountBook().value);

		// 評価後残高の伝票データ
		slip.addDetail(detailAfterBalance);
	}

	/**
	 * 差益・差損の伝票データ作成
	 *
	 * @param slip 評価伝票
	 * @param slipType 伝票種別
	 * @param rs 一時テーブルデータ
	 * @throws Exception 例外エラー
	 */
	protected void setExchangeDetail(Slip slip, SlipType slipType, ResultSet rs) throws Exception {

		// 通貨区分別の帳簿番号を決定
		int bookNo;

		// 帳簿No = Key通貨、機能通貨の場合は機能通貨
		bookNo = CurrencyType.KEY.value;

		// 機能通貨の場合
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			bookNo = CurrencyType.FUNCTIONAL.value;
		}

		SWK_DTL detail = new SWK_DTL();

		// 会社コード設定
		detail.setKAI_CODE(condition.getCompany().getCode());
		detail.setSWK_K_KAI_CODE(condition.getCompany().getCode());

		// 帳簿区分
		detail.setSWK_BOOK_NO(condition.getAccountBook().value);

		// 借方、貸方金額
		BigDecimal debitAmount = slip.getDebitKeyAmount();
		// The gain or loss is derived from the whole slip's debit and credit key totals at the
		// time of the call, not from the current row alone.
		BigDecimal creditAmount = slip.getCreditKeyAmount();

		// 差損、差益判別
		BigDecimal balance = debitAmount.subtract(creditAmount);

		// For example, debit 10500 against credit 10000 gives 500: a credit line to the gain
		// account for 500. With the negative case above, -500 becomes a debit of 500 to the loss
		// account. A zero difference takes the loss branch with an amount of 0.
		if (balance.compareTo(BigDecimal.ZERO) > 0) {

			// 為替差益(貸方)
			detail.setDC(Dc.CREDIT);

			// 勘定科目コード
			detail.setSWK_KMK_CODE(exchangeGain.getItemCode());

			// 補助科目コード
			detail.setSWK_HKM_CODE(exchangeGain.getSubItemCode());

			// 内訳科目コード
			detail.setSWK_UKM_CODE(exchangeGain.getDetailItemCode());

			// 入力金額
			detail.setSWK_IN_KIN(balance);

			// 邦貨金額
			detail.setSWK_KIN(balance);

		} else {

			// 為替差損(借方)
			detail.setDC(Dc.DEBIT);

			// 勘定科目コード
			detail.setSWK_KMK_CODE(exchangeLoss.getItemCode());

			// 補助科目コード
			detail.setSWK_HKM_CODE(exchangeLoss.getSubItemCode());

			// 内訳科目コード
			detail.setSWK_UKM_CODE(exchangeLoss.getDetailItemCode());

			// 入力金額
			detail.setSWK_IN_KIN(BigDecimal.ZERO.subtract(balance));

			// 邦貨金額
			detail.setSWK_KIN(BigDecimal.ZERO.subtract(balance));
		}

		// 部門コード
		detail.setSWK_DEP_CODE(this.getDepartmentCode(rs));

		// 通貨コード、換算レートをキー通貨とする
		Currency keyCurrency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

		detail.setSWK_CUR_CODE(keyCurrency.getCode());
		detail.setSWK_CUR_RATE(BigDecimal.ONE);

		// 伝票種別コード
		detail.setDEN_SYU_CODE(slipType.getCode());

		// 取引日付設定
		detail.setHAS_DATE(condition.getDate());

		// 差損益明細は取引先・社員・管理コードをnullにする
		// 取引先コード
		detail.setSWK_TRI_CODE(null);

		// 社員コード
		detail.setSWK_EMP_CODE(null);

		// 管理コード
		detail.setSWK_KNR_CODE_1(null);
		detail.setSWK_KNR_CODE_2(null);
		detail.setSWK_KNR_CODE_3(null);
		detail.setSWK_KNR_CODE_4(null);
		detail.setSWK_KNR_CODE_5(null);
		detail.setSWK_KNR_CODE_6(null);

		// 会計単位
		detail.setSWK_ADJ_KBN(condition.getAccountBook().value);

		// 帳簿No
		detail.setSWK_BOOK_NO(bookNo);

		// 差益・差損の伝票データ
		slip.addDetail(detail);
	}

	/**
	 * 部門コードを取得する
	 *
	 * @param rs 抽出データ
	 * @return 部門コード
	 * @throws Exception 例外エラー
	 */
	protected String getDepartmentCode(ResultSet rs) throws Exception {
		// Protected, so a subclass can supply another department for gain and loss lines. Here it
		// is the row's own DEP_CODE.
		return rs.getString("DEP_CODE");
	}
}
