/*
 * Converts foreign-currency payment entries for one acceptance number into payment data. It copies
 * settled AP_ZAN rows into AP_HMS_DAT, reads them back sorted by payee, transfer payee, currency
 * and account code, and writes one AP_HSK_DAT summary per group plus AP_HSH_DAT lines per payment
 * method. closeExternalAcceptPayment drives the flow, and registerSpPaymentSumReg settles each
 * group: a hold below the policy minimum, the transfer fee lookup and the account checks. The
 * getSql builders take their bind values from instance fields that the loop fills, so each field
 * must be set before its builder is called. Group amounts build up in those fields and are reset
 * at each group break. Small AP_CTL helpers and a stored-procedure wrapper sit beside this flow.
 */
package jp.co.zaltefen.trans2.ap.logic.payment;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.log.ServerLogger;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans2.ap.dao.PRO_AP0131Dao;
import jp.co.zaltefen.trans2.ap.entity.AP_CTL;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.ReservationDivsion;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.payment.PaymentPolicy;
import jp.co.zaltefen.trans2.model.payment.PaymentPolicyManager;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 外債計上&#12298;支払入力を支払まで変換するロジックの実装クラス
 */
public class ExternalAcceptClosePaymentImpl extends TModel implements ExternalAcceptClosePayment {

	/** 共通： 支払区分:両方の場合 */
	protected static final String SIHA_KBN_BOTH = PaymentDateType.BOTH.value;

	/** 共通： 保留区分:通常の場合 */
	protected static final int HORYU = ReservationDivsion.NORMAL.value;

	/** 共通： 外債支払入力の勘定科目コードの支払方法：現金の場合 */
	protected static final String EX_PAY_CASH = PaymentKind.EX_PAY_CASH.value;

	/** 共通： 外債支払入力の勘定科目コードの支払方法：預金/銀行の場合 */
	protected static final String EX_PAY_BANK = PaymentKind.EX_PAY_BANK.value;

	/** 共通： 外債支払入力の勘定科目コードの支払方法：フレキ（登録データ）の場合  */
	protected static final String EX_PAY_FB = PaymentKind.EX_PAY_FB.value;

	/** 共通： 外債の支払い明細：小切手の場合 */
	protected static final String EX_PAY_CHECK = PaymentKind.EX_PAY_CHECK.value;

	/** 共通： 外債の支払い手形：支払い変換の場合 */
	protected static final String EX_PAY_BILL = PaymentKind.EX_PAY_BILL.value;

	/** 共通： 外債の支払い手形：支払い変換しない場合 */
	protected static final String EX_PAY_ERASE = PaymentKind.EX_PAY_ERASE.value;

	/** 共通： 外債の支払い調整：調整の場合 */
	protected static final String EX_PAY_OFFSET = PaymentKind.EX_PAY_OFFSET.value;

	/** 共通： 外債の勘定科目コード 支払方法: 送金の場合 */
	protected static final String EX_PAY_REMITTANCE_ABROAD = PaymentKind.EX_PAY_REMITTANCE_ABROAD.value;

	/** 共通： 外債の勘定科目コード 支払方法: 海外振込の場合 */
	protected static final String EX_PAY_BANK_ABROAD = PaymentKind.EX_PAY_BANK_ABROAD.value;

	/** 共通： 外債の勘定科目コード 支払方法:振込の場合 */
	protected static final String[] EX_PAY_FURI = {
		EX_PAY_BANK, // - 預金/銀行の場合
		EX_PAY_FB, // - フレキ（登録データ）の場合
		EX_PAY_REMITTANCE_ABROAD, // - 送金の場合
		EX_PAY_BANK_ABROAD // - 海外振込の場合
	};

	/** 共通： 外債の支払い明細：その他の場合 */
	protected static final String EX_PAY_OTHER = PaymentKind.OTHER.value;

	/** パラメータ： 支払日 */
	protected Date sihaDateClassVar = null;

	/** パラメータ： 受書番号  */
	protected String acceptanceNoClassVar = null;

	// AP_HSK_DATに使う変数
	/** 前回残 */
	protected BigDecimal zenZanKin = BigDecimal.ZERO;

	/** 請求 */
	protected BigDecimal seiKin = BigDecimal.ZERO;

	/** 相殺 */
	protected BigDecimal koujyoKin = BigDecimal.ZERO;

	/** 支払（計） */
	protected BigDecimal sihaKin = BigDecimal.ZERO;

	/** 支払(外貨) */
	protected BigDecimal sihaInKin = BigDecimal.ZERO;

	/** 保留 */
	protected BigDecimal horyuKin = BigDecimal.ZERO;

	/** 振込 */
	protected BigDecimal furiKin = BigDecimal.ZERO;

	/** 小切手 */
	protected BigDecimal kogiteKin = BigDecimal.ZERO;

	/** 手形 */
	protected BigDecimal tegataKin = BigDecimal.ZERO;

	/** 利息額 */
	protected BigDecimal hirituKin = BigDecimal.ZERO;

	/** その他 */
	protected BigDecimal otherKin = BigDecimal.ZERO;

	/** 現金 */
	protected BigDecimal genKin = BigDecimal.ZERO;

	/** 相殺 */
	protected BigDecimal sousaiKin = BigDecimal.ZERO;

	// AP_HSH_DATに使う変数
	/** 振込時の口コード（銀行コード）  */
	protected String furidasiBnk = null;

	/** 振込時の口コード（支店コード）  */
	protected String furidasiStn = null;

	/**  振込時の口コード（機関コード） */
	protected String furiCbkCode = null;

	/** 振込銀行コード  */
	protected String furiBnkCode;

	/** 振込支店コード  */
	protected String furiStnCode;

	/** 振込手数料 手数料額 */
	protected BigDecimal furikomiTesuKin = BigDecimal.ZERO;

	/** 振込手数料 消費税 */
	protected BigDecimal furikomiTesuTax = BigDecimal.ZERO;

	/** 振込時の手数料区分 */
	protected String furikomiTesuKbn = null;

	/** 保留データのを支払データに変換したときに保持用の手数料負担区分変数  */
	protected String hskFurikomiTesuKbn = null;

	/** 手形支払いの手形機関コード  */
	protected String tegCbkCode;

	/** 手形支払い銀行コード  */
	protected String tegBnkCode;

	/** 手形支払い支店コード  */
	protected String tegStnCode;

	/** 火区分=送料の内 手数料負担区分 */
	protected BigDecimal yusoTesuKbn;

	/** 送料扱いをここで制御させる用  */
	protected BigDecimal yusoKbn = null;

	/** 支払明細最少 */
	protected BigDecimal shhSihaMin = BigDecimal.ZERO;

	/** 振込最少金額 */
	protected BigDecimal shhFuriMin = BigDecimal.ZERO;

	/** 件数 */
	protected Integer updCnt = 0;

	/** 前回取引先コード */
	protected String pastSihaCode = null;

	/** 前回振込取引先コード */
	protected String pastTjkCode = null;

	/** 前回通貨コード */
	protected String pastCurCode = null;

	/** 前回口コード（機関コード） */
	protected String pastFuriCbkCode = null;

	/** 前回口座番号 */
	protected String kozaCode = null;

	/**
	 * @see jp.co.zaltefen.trans2.ap.logic.payment.ExternalAcceptClosePayment#searchApCtl(java.util.Map)
	 */
	@Override
	public List<Object> searchApCtl(Map map) {
		// Each call looks up the DAO from the Seasar singleton container instead of holding it, so
		// the container must already be initialised.
		S2Container container = SingletonS2ContainerFactory.getContainer();

		AP_CTLDao apCltDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

		// The caller's map must carry the company code under "kaiCode"; a missing key passes null
		// to the DAO.
		String kaiCode = (String) map.get("kaiCode");

		List<Object> resultList = apCltDao.getDataByAPCTL(kaiCode);

		return resultList;

	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.logic.payment.ExternalAcceptClosePayment#insert(java.util.Map)
	 */
	@Override
	public void insert(Map map) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The entity comes from the "dto" key; a value of another type fails the cast with
		// ClassCastException.
		AP_CTL entity = (AP_CTL) map.get("dto");

		AP_CTLDao apCltDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

		apCltDao.insert(entity);
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.logic.payment.ExternalAcceptClosePayment#update(java.util.Map)
	 */
	@Override
	public void update(Map map) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AP_CTL entity = (AP_CTL) map.get("dto");
		// The control end date and the update date are both stamped with the current date before
		// the write, replacing whatever the caller set.
		entity.setCNT_END_DATE(Util.getCurrentDate());
		entity.setUPD_DATE(Util.getCurrentDate());

		AP_CTLDao apCltDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

		apCltDao.update(entity);
	}

	/**
	 * プロシージャ「PRO_AP0131: 外債計上&#12298;支払入力＞＞支払 の変換」を呼び出すロジック
	 */
	@Override
	@Deprecated
	public void procedurelogic(String kaiCode,
		String userID,
		Date sihaDate,
		String acceptanceNo) throws TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		PRO_AP0131Dao proAp0131Dao = (PRO_AP0131Dao) container.getComponent(PRO_AP0131Dao.class);

		// The payment date is passed as a Timestamp built from its millisecond value, so a null
		// sihaDate throws NullPointerException here.
		Map msgmap = proAp0131Dao.doPROAP0131(kaiCode,
			userID,
			new Timestamp(sihaDate.getTime()),
			acceptanceNo);

		// An OUTSTATUS of "0" means success; any other value takes the error path and is logged
		// first.
		if (!"0".equals(Util.avoidNull(msgmap.get("OUTSTATUS")))) {
			ServerLogger.warning(Util.avoidNull(msgmap.get("OUTSTATUS")));
			// OUTMSG is a comma-separated list whose first item is the message id and whose
			// remaining items are its arguments; for example, "W00010,A,B" gives id W00010 with
			// arguments A and B.
			String[] outMsgs = StringUtil.toArrayByComma(Util.avoidNull(msgmap.get("OUTMSG")));

			// The array is one shorter than the split list because the message id is not an
			// argument.
			Object[] args = new Object[outMsgs.length - 1];
			// 先頭のメッセージID以外をメッセージ引数として格納する
			for (int i = 1; i < outMsgs.length; i++) {
				args[i - 1] = outMsgs[i];
			}
			throw new TException(outMsgs[0], args);
		}
	}

	/**
	 * <B>メソッド名</B>closeExternalAcceptPayment<BR>
	 * メソッド説明：外債支払入力のデータを支払入力にコピーする<BR>
	 * <B>引数の意味</B> sihaDateArg 支払日 , acceptanceNoArg 受書No<BR>
	 *
	 * @param sihaDateArg 支払日,
	 * @param acceptanceNoArg 受書No
	 * @return int 登録件数
	 * @throws TException
	 */
	@Override
	public int closeExternalAcceptPayment(Date sihaDateArg, String acceptanceNoArg) throws TException {
		// A single connection carries every statement of the conversion, and the finally block
		// closes it whatever the outcome.
		Connection conn = DBUtil.getConnection();

		try {
			// The payment policy supplies the two minimums used for each group: the smallest
			// payable total and the smallest transfer that may bear a fee.
			PaymentPolicyManager ppm = (PaymentPolicyManager) getComponent(PaymentPolicyManager.class);
			PaymentPolicy policy = ppm.get();

			// The parameters are kept in fields because every SQL builder binds them from there
			// instead of taking them as arguments.
			sihaDateClassVar = sihaDateArg;
			acceptanceNoClassVar = acceptanceNoArg;

			// Both minimums are null-guarded here before registerSpPaymentSumReg compares them.
			shhSihaMin = DecimalUtil.avoidNull(policy.getSHH_SIHA_MIN());
			shhFuriMin = DecimalUtil.avoidNull(policy.getSHH_FURI_MIN());

			// The copy must run before the summary query, because that query reads the inserted
			// rows back from AP_HMS_DAT by the same date and acceptance number.
			SQLCreator sql1 = getSql1();

			// 外債支払入力のデータを支払データに転記
			DBUtil.execute(conn, sql1);

			// 処理に使う変数の初期化
			Boolean isBankCodeNoChangeFlg = false;
			// These flags describe how the current group began; they are passed to
			// registerSpPaymentSumReg and getSql7 before being updated for the next group.
			Boolean isYusoFlg = false;

			// 外債支払入力のデータを支払入力に変換する
			SQLCreator sql2 = getSql2();

			Statement statement2 = DBUtil.getStatement(conn);
			// Rows arrive sorted by the same keys the loop compares, so each group is contiguous
			// and a change in any key ends the previous group.
			ResultSet rs2 = DBUtil.select(statement2, sql2);

			boolean isExistsData = false;

			// Control-break loop: a key change first settles the group held in the fields, then
			// resets them, and only then is the current row added.
			while (rs2.next()) {
				isExistsData = true;

				String hskSihaCode = rs2.getString("HMS_SIHA_CODE");
				String hskTjkCode = rs2.getString("HMS_TJK_CODE");
				String hskCurCode = rs2.getString("HMS_CUR_CODE");
				// The account code is compared with pastFuriCbkCode, which stays null until the
				// first row is processed; the empty-key tests ahead of that comparison
				// short-circuit on the first row, so it is never dereferenced while null.
				String hskFuriCbkCode = Util.avoidNull(rs2.getString("HMS_CBK_CODE"));

				// 前回の支払先・振込先・通貨のいずれか  又は前回振込時の口コードが異なったら
				// 先頭でない場合、前回データの処理をする
				if (Util.isNullOrEmpty(pastSihaCode)
					|| Util.isNullOrEmpty(pastTjkCode)
					|| Util.isNullOrEmpty(pastCurCode)
					|| !pastSihaCode.equals(hskSihaCode)
					|| !pastTjkCode.equals(hskTjkCode)
					|| !pastCurCode.equals(hskCurCode)
					|| !pastFuriCbkCode.equals(hskFuriCbkCode)) {

					// This is skipped on the very first row, when no previous keys exist yet, so
					// nothing is settled before any amount has been added.
					if (!Util.isNullOrEmpty(pastSihaCode)
						|| !Util.isNullOrEmpty(pastTjkCode)
						|| !Util.isNullOrEmpty(pastCurCode)) {

						// 前回の支払・支払振込繰越入力に登録する
						registerSpPaymentSumReg(conn, isBankCodeNoChangeFlg, isYusoFlg);

						// The fields still hold the previous group's keys and totals at this
						// point, so both the summary and this AP_HSH_DAT insert describe the group
						// that just ended, not the current row.
						SQLCreator sql7 = getSql7(isBankCodeNoChangeFlg);
						//支払・支払振込繰越データに繰り越す
						DBUtil.execute(conn, sql7);

						//今回の支払先・振込先・通貨が前回と同じなら 背景を継承する
						if (pastSihaCode.equals(hskSihaCode)
							&& pastTjkCode.equals(hskTjkCode)
							&& pastCurCode.equals(hskCurCode)) {
							// The same payee, transfer payee and currency means only the account
							// code changed; the next group is then marked so that getSql3 and
							// getSql7 do not add their OR HMS_CBK_CODE IS NULL clause again.
							isBankCodeNoChangeFlg = true;
						} else {
							isBankCodeNoChangeFlg = false; //口背景は破棄
							// 支払取引先か振込取引先が変わるなら、送料時点は破棄
							if (!pastSihaCode.equals(hskSihaCode) || !pastTjkCode.equals(hskTjkCode)) {
								// A change of currency alone keeps isYusoFlg.
								isYusoFlg = false;
							}

						}

						// 各変数前回+=のものをクリア
						sihaKin = BigDecimal.ZERO; // --支払（計）
						sihaInKin = BigDecimal.ZERO;
						zenZanKin = BigDecimal.ZERO; // --前回残
						seiKin = BigDecimal.ZERO; // '--請求
						koujyoKin = BigDecimal.ZERO; //--相殺
						sousaiKin = BigDecimal.ZERO; // '--相殺
						furiKin = BigDecimal.ZERO; //--振込(累計用)
						kogiteKin = BigDecimal.ZERO; //--小切手
						tegataKin = BigDecimal.ZERO; //--手形(累計用)
						genKin = BigDecimal.ZERO; //--現金
						otherKin = BigDecimal.ZERO; // --振込以外(累計用)
						horyuKin = BigDecimal.ZERO; // --保留

						// The fee fields are nulled here, but the first row of the new group sets
						// them back to zero before anything reads them.
						furikomiTesuKin = null; //--手数料
						furikomiTesuTax = null; //--手数料消費税
						furikomiTesuKbn = ""; // --手数料区分

						// The shipping fields are cleared so that a bill payment in the previous
						// group does not carry its marker into the next.
						yusoKbn = null; // --火区分=送料扱い

						yusoTesuKbn = null;
					}

					// The past keys move only after the previous group is settled, because getSql3
					// through getSql7 bind them.
					pastSihaCode = hskSihaCode;
					pastTjkCode = hskTjkCode;
					pastCurCode = hskCurCode;
					pastFuriCbkCode = hskFuriCbkCode;
				}

				// 累計金額の取得
				furiCbkCode = Util.avoidNull(rs2.getString("HMS_CBK_CODE")); //支払データの振込先口

				// Each amount is null-guarded and added; for example, two rows with HSK_FURI_KIN
				// 30000 and 20000 leave furiKin at 50000 for the group.
				zenZanKin = zenZanKin.add(DecimalUtil.avoidNull(rs2.getBigDecimal("HSK_ZEN_ZAN")));
				seiKin = seiKin.add(DecimalUtil.avoidNull(rs2.getBigDecimal("HSK_SEI_KIN")));
				koujyoKin = koujyoKin.add(DecimalUtil.avoidNull(rs2.getBigDecimal("HSK_KOUJYO_KIN")));
				horyuKin = horyuKin.add(DecimalUtil.avoidNull(rs2.getBigDecimal("HSK_HORYU_KIN")));
				genKin = genKin.add(DecimalUtil.avoidNull(rs2.getBigDecimal("HSK_GEN_KIN")));
				furiKin = furiKin.add(DecimalUtil.avoidNull(rs2.getBigDecimal("HSK_FURI_KIN")));

				// sihaKin is the group total as entered, and sihaInKin is the same total after the
				// database conversion; the hold check uses sihaInKin.
				sihaKin = sihaKin.add(DecimalUtil.avoidNull(rs2.getBigDecimal("HSK_SIHA_KIN")));
				sihaInKin = sihaInKin.add(DecimalUtil.avoidNull(rs2.getBigDecimal("HSK_SIHA_IN_KIN")));

				kogiteKin = kogiteKin.add(DecimalUtil.avoidNull(rs2.getBigDecimal("HSK_KOGITE_KIN")));
				tegataKin = tegataKin.add(DecimalUtil.avoidNull(rs2.getBigDecimal("HSK_TEGATA_KIN")));
				otherKin = otherKin.add(DecimalUtil.avoidNull(rs2.getBigDecimal("HSK_OTHER_KIN")));
				sousaiKin = sousaiKin.add(DecimalUtil.avoidNull(rs2.getBigDecimal("HSK_SOUSAI_KIN")));

				// 口座コードの取得、初期化
				furidasiBnk = Util.avoidNull(rs2.getString("BNK_CODE"));
				// furidasiBnk and furidasiStn come from the payee master, and furiBnkCode and
				// furiStnCode come from the account master; getSql4 compares the payee-master
				// codes with the teg codes to choose the fee tier.
				furidasiStn = Util.avoidNull(rs2.getString("BNK_STN_CODE"));
				furiBnkCode = Util.avoidNull(rs2.getString("CBK_BNK_CODE")); //振込銀行コード
				furiStnCode = Util.avoidNull(rs2.getString("CBK_STN_CODE")); //振込支店コード

				furikomiTesuKin = BigDecimal.ZERO; //--振込手数料
				furikomiTesuTax = BigDecimal.ZERO; //--振込手数料消費税
				// The fee-bearing category comes from the payee master; only "2" triggers the fee
				// lookup in registerSpPaymentSumReg.
				furikomiTesuKbn = Util.avoidNull(rs2.getString("FURI_TESU_KBN")); //支払先口座マスタの振込手数料負担区分

				// The query fills the teg codes only when the row has an account code, so rows
				// without one leave them empty.
				tegCbkCode = Util.avoidNull(rs2.getString("HSK_TEG_CBK_CODE"));
				tegBnkCode = Util.avoidNull(rs2.getString("HSK_TEG_BNK_CODE"));
				tegStnCode = Util.avoidNull(rs2.getString("HSK_TEG_STN_CODE"));
			}

			// The result set and statement are closed before the last group is settled, which
			// opens statements of its own.
			rs2.close();
			DBUtil.close(statement2);

			// The loop settles a group only when the next one starts, so the last group is settled
			// here; with no rows nothing is written.
			if (isExistsData) {
				// 最後のデータを登録する
				registerSpPaymentSumReg(conn, isBankCodeNoChangeFlg, isYusoFlg);
			}

			// updCnt counts settled groups, so zero means the query found no rows, and W00084 is
			// raised instead of returning a count.
			if (updCnt != 0) {

				// This finishes the AP_HSH_DAT insert for the last group, using the flag that
				// describes how that group began.
				SQLCreator sql7 = getSql7(isBankCodeNoChangeFlg);
				// 支払・支払振込繰越データに繰り越す つづき
				DBUtil.execute(conn, sql7);
				return updCnt;
			} else {
				// エラーメッセージを表示
				throw new TException("W00084");
			}

		} catch (TException e) {
			// Message exceptions pass through unchanged; any other failure, including
			// SQLException, is wrapped in a TException.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * sp_payment_sum_reg<BR>
	 * 
	 * @param conn
	 * @param isBankCodeNoChangeFlg
	 * @param isYusoFlg
	 * @throws SQLException
	 * @throws TException
	 */
	protected void registerSpPaymentSumReg(Connection conn, Boolean isBankCodeNoChangeFlg, Boolean isYusoFlg)
		throws SQLException, TException {
		// The field is cleared first so that only a transfer group writes a fee category to
		// AP_HSK_DAT; every other group writes null.
		hskFurikomiTesuKbn = null;
		// The group's sort-key account code is saved before furiCbkCode may be nulled below, and
		// it becomes HSK_HMS_CBK_CODE.
		kozaCode = pastFuriCbkCode;

		// 支払額が最低額を下回れば保留とする   
		if (sihaInKin.subtract(horyuKin).compareTo(shhSihaMin) < 0) {
			// The whole entered total moves to the hold amount and every payment bucket is zeroed,
			// so the method checks below fall into the branch that clears the account codes.
			horyuKin = sihaKin;
			sihaInKin = BigDecimal.ZERO;
			furiKin = BigDecimal.ZERO;
			kogiteKin = BigDecimal.ZERO;
			tegataKin = BigDecimal.ZERO;
			hirituKin = BigDecimal.ZERO;
			otherKin = BigDecimal.ZERO;
			genKin = BigDecimal.ZERO;
			sousaiKin = BigDecimal.ZERO;

			// The hold update is built before the account codes are cleared below, because it
			// selects rows by furiCbkCode or, if that is empty, by tegCbkCode.
			SQLCreator sql3 = getSql3(isBankCodeNoChangeFlg);

			// 支払明細を保留にする
			DBUtil.execute(conn, sql3);
		}
		// 以上手数料負担区分が｢2:ケース毎等級式｣の場合は振込手数料計算を行う
		else {

			// A fee is computed only for category "2" with a non-zero transfer total.
			if ("2".equals(furikomiTesuKbn) && !DecimalUtil.isZero(furiKin)) {

				// 振込最低金額以上なら処理する
				if (shhFuriMin.compareTo(furiKin) <= 0) {

					// 条件の手数料を取得してくる
					SQLCreator sql4 = getSql4();

					// getSql4 binds the bank codes and furiKin from the fields, so they must hold
					// this group's values here.
					Statement statement4 = DBUtil.getStatement(conn);
					ResultSet rs4 = DBUtil.select(statement4, sql4);

					// The aggregate query always returns exactly one row, and NVL makes fee and
					// tax zero when no tier matches.
					if (rs4.next()) {
						furikomiTesuKin = DecimalUtil.avoidNull(rs4.getBigDecimal("AMT_TESU_KIN"));
						furikomiTesuTax = DecimalUtil.avoidNull(rs4.getBigDecimal("AMT_TESU_TAX"));
					}
					rs4.close();
					DBUtil.close(statement4);

					// 同じ取引先と口座で2先払い以上があるかチェック
					SQLCreator sql5 = getSql5();

					Statement statement5 = DBUtil.getStatement(conn);
					ResultSet rs5 = DBUtil.select(statement5, sql5);

					// The value defaults to zero when there are no transfer rows, which makes the
					// test below force category "1".
					BigDecimal numHohMaxKin = BigDecimal.ZERO;

					if (rs5.next()) {
						numHohMaxKin = DecimalUtil.avoidNull(rs5.getBigDecimal("NUM_HOH_MAX_KIN"));
					}
					rs5.close();
					DBUtil.close(statement5);

					// 振込額が手数料以下の場合は手数料を差し引かない
					if (numHohMaxKin.compareTo(furikomiTesuKin.add(furikomiTesuTax)) <= 0) {
						// When even the largest per-method transfer total is no more than fee plus
						// tax, the payee does not bear the fee; for example, a largest total of
						// 400 against fee 440 and tax 44 gives 400 <= 484, so the category becomes
						// "1" with zero fees.
						furikomiTesuKbn = "1";
						furikomiTesuKin = BigDecimal.ZERO;
						furikomiTesuTax = BigDecimal.ZERO;
					}
				}
				// 振込最少金額未満の場合は手数料を差し引かない
				else {
					// Below the transfer minimum, for example furiKin 5000 against shhFuriMin
					// 10000, no fee is looked up and the receiver bears it.
					furikomiTesuKbn = "1"; //受取人負担
					furikomiTesuKin = BigDecimal.ZERO;
					furikomiTesuTax = BigDecimal.ZERO;

				}
			}

			// 手形支払の場合 送料扱いパラメータをセット
			if (!DecimalUtil.isZero(tegataKin)) {
				if (!isYusoFlg) {
					isYusoFlg = true;
				}
			}
		}

		// 支払い方法のチェック
		// 振込支払の場合
		if (!DecimalUtil.isZero(furiKin)) {

			// 口の設定チェック
			if (Util.isNullOrEmpty(furiCbkCode)) {
				// MSG:[支払]支払取引先マスタ変更にて設定すること
				throw new TException("W01117", new Object[] { pastSihaCode, pastTjkCode });
			}

			// A transfer needs both the account-master bank and branch codes; they come from the
			// teg columns of the summary query, which are null when the row had no account code.
			if (Util.isNullOrEmpty(tegBnkCode)
				|| Util.isNullOrEmpty(tegStnCode)) {
				//MSG:{0}{1}の{2}が設定していません。
				//MSG:口座、銀行
				throw new TException("W00113", new Object[] { getWord("C02322"), getWord("C03542"),
						Util.avoidNull(tegBnkCode) });
			}
			// Only transfer groups copy the fee category into the value written to
			// HSK_FURI_TESU_KBN.
			hskFurikomiTesuKbn = furikomiTesuKbn;
		}
		// 小切手支払の場合
		else if (!DecimalUtil.isZero(kogiteKin)) {

			// 口の設定チェック
			if (Util.isNullOrEmpty(furiCbkCode)) {
				// MSG:[支払]支払取引先マスタ変更にて設定すること
				throw new TException("W01117", new Object[] { pastSihaCode, pastTjkCode });
			}

			// 取引先：手形支払銀行、支店が入力されているかチェック
			if (Util.isNullOrEmpty(tegBnkCode)
				|| Util.isNullOrEmpty(tegStnCode)) {
				//MSG:{0}{1}の{2}が設定していません。
				//MSG:口座、銀行
				throw new TException("W00113", new Object[] { getWord("C02322"), getWord("C03542"),
						Util.avoidNull(tegBnkCode) });
			}

		}
		// 現金・手形・代払・その他・相殺支払のみの場合
		else {
			// Groups paid only by cash, bill, offset or other write no transfer account, and
			// getSql7 then drops its account-code filter.
			furiCbkCode = null;
			furiBnkCode = null;
			furiStnCode = null;
		}

		if (!DecimalUtil.isZero(tegataKin)) {
			// A bill amount marks the group for shipping, with the value one in both shipping
			// fields.
			yusoTesuKbn = BigDecimal.ONE;
			yusoKbn = BigDecimal.ONE;
		} else {
			// Without a bill amount, the bill account codes are not written.
			tegCbkCode = null;
			tegBnkCode = null;
			tegStnCode = null;
		}

		// 通貨が自国通貨以外は振込手数料を求めない
		if (!getCompany().getAccountConfig().getKeyCurrency().getCode().equals(pastCurCode)) {
			// Fees are charged only in the company's key currency and are zeroed for any other; a
			// category "2" group still runs the deduction below, but with zero.
			furikomiTesuKin = BigDecimal.ZERO;
			furikomiTesuTax = BigDecimal.ZERO;
		}

		// This counts the group; closeExternalAcceptPayment returns the count and treats zero as
		// no data.
		updCnt = updCnt + 1;

		if (!Util.isNullOrEmpty(furikomiTesuKbn) && "2".equals(furikomiTesuKbn)) {
			if (furiKin.compareTo(BigDecimal.ZERO) > 0) {
				// The payee bears the fee, so it comes off the transfer amount; for example,
				// furiKin 50000 with fee 440 and tax 44 leaves 49516.
				furiKin = furiKin.subtract(furikomiTesuKin.add(furikomiTesuTax));
			}
		}

		// The summary is written last so that it records the amounts after the hold, fee and
		// currency adjustments.
		SQLCreator sql6 = getSql6();

		// 支払・支払振込繰越データに繰り越す
		DBUtil.execute(conn, sql6);
	}

	/**
	 * 外債支払入力のデータを支払データに転記するためのSQLを生成<BR>
	 * 
	 * @return SQLCreator 外債支払入力のデータを支払データに転記するためのSQL
	 */
	protected SQLCreator getSql1() {

		// Builds an INSERT ... SELECT that copies settled acceptance rows of the current company
		// from AP_ZAN into AP_HMS_DAT, stamped with the payment date.
		SQLCreator sql = new SQLCreator();

		sql.add("");
		sql.add(" INSERT INTO AP_HMS_DAT( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,HMS_SIHA_KBN ");
		sql.add("   ,HMS_SIHA_DATE ");
		sql.add("   ,HMS_SIHA_DEP_CODE ");
		sql.add("   ,HMS_SIHA_CODE ");
		sql.add("   ,HMS_DEN_DATE ");
		sql.add("   ,HMS_DEN_NO ");
		sql.add("   ,HMS_GYO_NO ");
		sql.add("   ,HMS_DC_KBN ");
		sql.add("   ,HMS_KMK_CODE ");
		sql.add("   ,HMS_HKM_CODE ");
		sql.add("   ,HMS_UKM_CODE ");
		sql.add("   ,HMS_DR_KIN ");
		sql.add("   ,HMS_CR_KIN ");
		sql.add("   ,HMS_GYO_TEK ");
		sql.add("   ,HMS_SIHA_HOU_CODE ");
		sql.add("   ,HMS_HORYU_KBN ");
		sql.add("   ,HMS_TEG_SIHA_KIJITU ");
		sql.add("   ,HMS_UKE_DEP_CODE ");
		sql.add("   ,HMS_TEK_CODE ");
		sql.add("   ,HMS_TEK ");
		sql.add("   ,HMS_KENSYU_KBN ");
		sql.add("   ,HMS_DATA_KBN ");
		sql.add("   ,HMS_NAI_CODE ");
		sql.add("   ,HMS_SEI_NO ");
		sql.add("   ,HMS_LIST_KBN ");
		sql.add("   ,HMS_FURI_DATE ");
		sql.add("   ,HMS_TRI_NAME ");
		sql.add("   ,INP_DATE ");
		sql.add("   ,UPD_DATE ");
		sql.add("   ,PRG_ID ");
		sql.add("   ,USR_ID ");
		sql.add("   ,HMS_KESI_KBN ");
		sql.add("   ,HMS_TJK_CODE ");
		sql.add("   ,HMS_CUR_CODE ");
		sql.add("   ,HMS_CUR_RATE ");
		sql.add("   ,HMS_IN_DR_KIN ");
		sql.add("   ,HMS_IN_CR_KIN ");
		sql.add("   ,HMS_UTK_NO ");
		sql.add("   ,HMS_CBK_CODE ");
		sql.add("   ,HMS_HAS_DATE ");
		sql.add(" ) ");
		sql.add(" SELECT ");
		sql.add("    az.KAI_CODE ");

		// 支払区分:両方の場合
		sql.add("   ,? ", SIHA_KBN_BOTH);

		// 支払日
		sql.add("   ,? ", sihaDateClassVar);

		sql.add("   ,az.ZAN_DEP_CODE ");
		sql.add("   ,az.ZAN_SIHA_CODE ");
		sql.add("   ,az.ZAN_DEN_DATE ");
		sql.add("   ,az.ZAN_DEN_NO ");
		sql.add("   ,az.ZAN_GYO_NO ");
		sql.add("   ,az.ZAN_DC_KBN ");
		sql.add("   ,az.ZAN_KMK_CODE ");
		sql.add("   ,az.ZAN_HKM_CODE ");
		sql.add("   ,az.ZAN_UKM_CODE ");
		// ZAN_DC_KBN 0 puts the amount in the debit column and 1 puts it in the credit column; the
		// other column gets zero.
		sql.add("   ,(CASE WHEN az.ZAN_DC_KBN = 0 THEN az.ZAN_KIN ELSE 0 END) ");
		sql.add("   ,(CASE WHEN az.ZAN_DC_KBN = 1 THEN az.ZAN_KIN ELSE 0 END) ");
		sql.add("   ,NULL ");
		sql.add("   ,az.ZAN_HOH_CODE ");
		sql.add("   ,az.ZAN_HORYU_KBN ");
		sql.add("   ,NULL ");
		sql.add("   ,az.ZAN_UKE_DEP_CODE ");
		sql.add("   ,az.ZAN_TEK_CODE ");
		sql.add("   ,az.ZAN_TEK ");
		sql.add("   ,NULL ");
		sql.add("   ,az.ZAN_DATA_KBN ");
		sql.add("   ,az.ZAN_NAI_CODE ");
		sql.add("   ,az.ZAN_SEI_NO ");
		sql.add("   ,az.ZAN_LIST_KBN ");

		// The transfer date is also set to the payment date.
		sql.add("   ,? ", sihaDateClassVar);

		// The payee name comes from TRI_MST, converted to text and cut to its first 20 characters;
		// without a match, the outer join leaves it null.
		sql.add("   ,SUBSTRING(TO_CHAR(tri.TRI_NAME), 1, 20) ");

		// The insert time is stamped by getNow with hours, minutes and seconds, and the update
		// time is left null.
		sql.addYMDHMS("   ,? ", getNow());
		sql.add("   ,NULL ");
		sql.add("   ,? ", getProgramCode());
		sql.add("   ,? ", getUserCode());
		
		// The clear flag starts as '0' for every copied row.
		sql.add("   ,'0' ");
		sql.add("   ,az.ZAN_TJK_CODE ");
		// A missing currency code is stored as 0.
		sql.add("   ,NVL(az.ZAN_CUR_CODE, 0) ");
		sql.add("   ,az.ZAN_CUR_RATE ");
		// Foreign-currency amounts follow the same debit and credit split as above.
		sql.add("   ,(CASE WHEN az.ZAN_DC_KBN = 0 THEN  az.ZAN_IN_SIHA_KIN ELSE 0 END) ");
		sql.add("   ,(CASE WHEN az.ZAN_DC_KBN = 1 THEN  az.ZAN_IN_SIHA_KIN ELSE 0 END) ");

		// 受書NO
		sql.add("   ,? ", acceptanceNoClassVar);

		// 口座コード
		sql.add("   , (CASE ");
		// 勘定科目コードが預金/銀行の場合
		sql.add("     WHEN   az.ZAN_NAI_CODE =");
		// Transfer, flexible, check, remittance and overseas-transfer codes take the transfer
		// account code, and a bill takes its bill account code with null turned into an empty
		// string; cash, offset and any other code get NULL.
		sql.add("     ?  THEN az.ZAN_FURI_CBK_CODE", EX_PAY_BANK);
		// 勘定科目コードがフレキ（登録データ）の場合
		sql.add("     WHEN   az.ZAN_NAI_CODE =");
		sql.add("     ?  THEN az.ZAN_FURI_CBK_CODE", EX_PAY_FB);
		// 勘定科目コードが小切手の場合
		sql.add("     WHEN   az.ZAN_NAI_CODE =");
		sql.add("     ?  THEN az.ZAN_FURI_CBK_CODE", EX_PAY_CHECK);
		// 支払方法が支払い手形:支払い変換の場合は手形券面機関コード
		sql.add("     WHEN   az.ZAN_NAI_CODE =");
		sql.add("     ?  THEN (CASE WHEN az.ZAN_TEG_CBK_CODE IS NULL THEN '' ELSE az.ZAN_TEG_CBK_CODE END)",
			EX_PAY_BILL);
		// 勘定科目コードが送金の場合
		sql.add("     WHEN   az.ZAN_NAI_CODE =");
		sql.add("     ?  THEN az.ZAN_FURI_CBK_CODE ", EX_PAY_REMITTANCE_ABROAD);
		// 勘定科目コードが海外振込の場合
		sql.add("     WHEN   az.ZAN_NAI_CODE =");
		sql.add("     ?  THEN az.ZAN_FURI_CBK_CODE ", EX_PAY_BANK_ABROAD);
		sql.add("      ELSE NULL  ");
		sql.add("      END  ");
		sql.add("   ) ZAN_FURI_CBK_CODE ");

		// HMS_HAS_DATE copies the slip date.
		sql.add("   ,az.ZAN_DEN_DATE ");
		sql.add(" FROM AP_ZAN az ");
		// The outer joins keep rows whose payee has no master entry.
		sql.add(" LEFT OUTER JOIN TRI_MST tri ON  az.KAI_CODE = tri.KAI_CODE ");
		sql.add("                             AND az.ZAN_SIHA_CODE = tri.TRI_CODE ");

		sql.add(" LEFT OUTER JOIN TRI_SJ_MST sj ON  az.KAI_CODE = sj.KAI_CODE ");
		sql.add("                               AND az.ZAN_SIHA_CODE = sj.TRI_CODE ");
		sql.add("                               AND az.ZAN_TJK_CODE  = sj.TJK_CODE ");

		// Only rows for the current company and this acceptance number, with settlement category
		// '1', are copied.
		sql.add(" WHERE az.KAI_CODE = ? ", getCompanyCode());

		// 受書番号
		sql.add(" AND   az.ZAN_UTK_NO        = ? ", acceptanceNoClassVar);

		sql.add(" AND   az.ZAN_KESAI_KBN     = '1' ");

		// The erase code is written into the SQL text rather than bound, and rows carrying it are
		// never copied, so they play no part in any later step.
		sql.add(" AND   az.ZAN_NAI_CODE     <> '" + EX_PAY_ERASE + "' "); //--支払い変換の対象支払＝消去は対象外

		return sql;
	}

	/**
	 * 外債支払入力の支払データを集計するSQLを生成<BR>
	 * 
	 * @return SQLCreator 支払データを集計するためのSQL
	 */
	protected SQLCreator getSql2() {

		// The key currency, conversion type and rounding kind are company settings that feed the
		// currency conversion in the select list.
		String keyCur = getCompany().getAccountConfig().getKeyCurrency().getCode(); // CMP_MST.MAIN_CUR_CODE
		int convType = getCompany().getAccountConfig().getConvertType().value; // CMP_MST.CONV_KBN
		int rateKbn = getCompany().getAccountConfig().getExchangeFraction().value; // CMP_MST.RATE_KBN

		SQLCreator sql = new SQLCreator();

		sql.add("");
		sql.add(" SELECT ");
		sql.add("   ahd.HMS_SIHA_HOU_CODE, "); // rHskRec.HSK_SIHA_HOU_CODE
		sql.add("   ahd.HMS_SIHA_CODE, "); //支払・支払振込繰越.支払先コード HSK_SIHA_CODE
		sql.add("   ahd.HMS_TJK_CODE, "); //支払・支払振込繰越.支払取引先コード HSK_TJK_CODE
		sql.add("   ahd.HMS_CUR_CODE, "); //支払・支払振込繰越.通貨コード HSK_CUR_CODE
		sql.add("   ahd.HMS_CBK_CODE,     -- rHskRec.HSK_FURI_CBK_CODE ");
		sql.add("   acm.CBK_BNK_CODE, -- rHskRec.HSK_FURI_BNK_CODE "); //銀行コード
		sql.add("   acm.CBK_STN_CODE, -- rHskRec.HSK_FURI_STN_CODE "); //支店コード
		// The bill account, bank and branch columns repeat the account columns only when the row
		// has an account code, and are null otherwise; registerSpPaymentSumReg checks them for
		// transfer and check groups.
		sql.add("   CASE WHEN ahd.HMS_CBK_CODE IS NOT NULL  ");
		sql.add("     THEN ahd.HMS_CBK_CODE -- rHskRec.HSK_TEG_CBK_CODE  ");
		sql.add("     ELSE NULL ");
		sql.add("   END HSK_TEG_CBK_CODE, ");
		sql.add("   CASE WHEN ahd.HMS_CBK_CODE IS NOT NULL  ");
		sql.add("     THEN acm.CBK_BNK_CODE -- rHskRec.HSK_TEG_CBK_CODE  ");
		sql.add("     ELSE NULL ");
		sql.add("   END HSK_TEG_BNK_CODE, ");
		sql.add("   CASE WHEN ahd.HMS_CBK_CODE IS NOT NULL  ");
		sql.add("     THEN acm.CBK_STN_CODE -- rHskRec.HSK_FURI_STN_CODE  ");
		sql.add("     ELSE NULL ");
		sql.add("   END HSK_TEG_STN_CODE, ");
		// FURI_TESU_KBN, BNK_CODE and BNK_STN_CODE come from the payee master TRI_SJ_MST; the
		// trailing SQL comments do not match these columns.
		sql.add("   tsm.FURI_TESU_KBN, -- rHskRec.HSK_TEG_CBK_CODE "); //振込手数料負担区分
		sql.add("   tsm.BNK_CODE,  -- rHskRec.HSK_TEG_BNK_CODE, ");
		sql.add("   tsm.BNK_STN_CODE, -- rHskRec.HSK_TEG_STN_CODE, ");

		// HSK_SIHA_IN_KIN converts the net amount (prior balance plus invoice minus deduction).
		// The conversion uses this currency's rate on the payment date, its decimal digits and
		// rate power, and the company's conversion and rounding settings, and it is done entirely
		// in the database.
		sql.add("   PKG_CURRENCY_UTIL_getCnvFrnKey ( ");
		sql.add("     (ahd.HSK_ZEN_ZAN + ahd.HSK_SEI_KIN - ahd.HSK_KOUJYO_KIN) ");
		sql.add("    ,PKG_RATE_MST_getCurRate ( ");
		sql.add("       ? ", getCompanyCode());
		sql.add("      ,ahd.HMS_CUR_CODE ");
		sql.add("      ,? ", sihaDateClassVar);
		sql.add("      ,? ", keyCur); //parm(1) 
		sql.add("     ) ");
		sql.add("    ,cur.DEC_KETA ");
		sql.add("    ,cur.RATE_POW ");
		sql.add("    ,ahd.HMS_CUR_CODE ");
		sql.add("    ,? ", keyCur); //  parm(2)
		sql.add("    ,? -- CMP_MST.CONV_KBN ", convType); // parm(3) CMP_MST.CONV_KBN
		sql.add("    ,? -- CMP_MST.RATE_KBN ", rateKbn); //CMP_MST.RATE_KBN
		sql.add("   ) HSK_SIHA_IN_KIN, ");

		// HSK_SIHA_KIN is the same net amount without conversion.
		sql.add("   (ahd.HSK_ZEN_ZAN + ahd.HSK_SEI_KIN - ahd.HSK_KOUJYO_KIN) HSK_SIHA_KIN, ");
		sql.add("  cur.RATE_POW, ");

		sql.add("  PKG_RATE_MST_getCurRate ( ");
		sql.add("    ? ", getCompanyCode());
		sql.add("    ,ahd.HMS_CUR_CODE ");
		sql.add("    ,? ", sihaDateClassVar);
		sql.add("    ,? ", keyCur); //CMP_MST.MAIN_CUR_CODE
		sql.add("  ) RATE, ");
		sql.add("   ahd.HSK_ZEN_ZAN, ");
		sql.add("   ahd.HSK_SEI_KIN, ");
		sql.add("   ahd.HSK_KOUJYO_KIN, ");
		sql.add("   ahd.HSK_HORYU_KIN, ");
		sql.add("   ahd.HSK_GEN_KIN, ");
		sql.add("   ahd.HSK_FURI_KIN, ");
		sql.add("   ahd.HSK_KOGITE_KIN, ");
		sql.add("   ahd.HSK_TEGATA_KIN, ");
		sql.add("   ahd.HSK_SOUSAI_KIN, ");
		sql.add("   ahd.HSK_OTHER_KIN ");
		sql.add("    ");
		sql.add("  FROM ");
		sql.add(" ( ");
		sql.add("   SELECT ");
		sql.add("     KAI_CODE, ");
		sql.add("     HMS_SIHA_HOU_CODE, "); //--支払方法コード
		sql.add("     HMS_SIHA_CODE, "); //--支払先コード
		sql.add("     HMS_TJK_CODE, ");
		sql.add("     HMS_CUR_CODE, ");
		sql.add("     HMS_CBK_CODE, "); //--口コード
		// For each row, list category '1' is a prior balance (credit minus debit); any other row
		// splits into an invoice amount from the credit and a deduction from the debit, so credit
		// 1000 and debit 200 give HSK_SEI_KIN 1000 and HSK_KOUJYO_KIN 200.
		sql.add("     NVL(CASE WHEN HMS_LIST_KBN  = '1' THEN HMS_IN_CR_KIN - HMS_IN_DR_KIN END,0) HSK_ZEN_ZAN, "); //--前回残
		sql.add("     NVL(CASE WHEN HMS_LIST_KBN <> '1' THEN HMS_IN_CR_KIN END,0) HSK_SEI_KIN, "); //--請求
		sql.add("     NVL(CASE WHEN HMS_LIST_KBN <> '1' THEN HMS_IN_DR_KIN END,0) HSK_KOUJYO_KIN, "); //--相殺
		// A row whose hold category differs from the normal value, with null read as 0, counts
		// fully as held; normal rows go by breakdown code into the cash, transfer, check, bill,
		// offset and other buckets, each as credit minus debit.
		sql.add("     NVL(CASE WHEN NVL(HMS_HORYU_KBN,0) <> ? ", HORYU); //--保留
		sql.add("              THEN HMS_IN_CR_KIN - HMS_IN_DR_KIN ");
		sql.add("              END,0) HSK_HORYU_KIN, ");
		sql.add("     NVL(CASE WHEN NVL(HMS_HORYU_KBN,0)  = ? ", HORYU); //--保留
		//勘定科目コードが現金
		sql.add("              AND HMS_NAI_CODE = ? ", EX_PAY_CASH);
		sql.add("              THEN HMS_IN_CR_KIN - HMS_IN_DR_KIN ");
		sql.add("              END,0) HSK_GEN_KIN, "); //--現金
		sql.add("     NVL(CASE WHEN NVL(HMS_HORYU_KBN,0)  = ? ", HORYU); //--保留
		// 勘定科目コードが振込の場合
		sql.add("              AND HMS_NAI_CODE IN ? ", EX_PAY_FURI);
		sql.add("              THEN HMS_IN_CR_KIN - HMS_IN_DR_KIN ");
		sql.add("              END,0) HSK_FURI_KIN, "); //--振込
		sql.add("     NVL(CASE WHEN NVL(HMS_HORYU_KBN,0)  = ? ", HORYU); //--保留
		// 勘定科目コードが小切手の場合
		sql.add("              AND HMS_NAI_CODE = ? ", EX_PAY_CHECK);
		sql.add("              THEN HMS_IN_CR_KIN - HMS_IN_DR_KIN ");
		sql.add("              END,0) HSK_KOGITE_KIN, "); //--小切手
		sql.add("     NVL(CASE WHEN NVL(HMS_HORYU_KBN,0)  = ? ", HORYU);
		// 勘定科目コードが支払い(支払い変換)
		sql.add("              AND HMS_NAI_CODE = ? ", EX_PAY_BILL);
		sql.add("              THEN HMS_IN_CR_KIN - HMS_IN_DR_KIN ");
		sql.add("              END,0) HSK_TEGATA_KIN, "); //--手形
		sql.add("     NVL(CASE WHEN NVL(HMS_HORYU_KBN,0)  = ? ", HORYU);
		sql.add("              AND HMS_NAI_CODE = ? ", EX_PAY_OFFSET);
		sql.add("              THEN HMS_IN_CR_KIN - HMS_IN_DR_KIN ");
		sql.add("              END,0) HSK_SOUSAI_KIN, "); //--相殺
		sql.add("     NVL(CASE WHEN NVL(HMS_HORYU_KBN,0)  = ? ", HORYU);
		sql.add("              AND HMS_NAI_CODE = ? ", EX_PAY_OTHER);
		sql.add("              THEN HMS_IN_CR_KIN - HMS_IN_DR_KIN ");
		sql.add("              END,0) HSK_OTHER_KIN "); //--その他
		sql.add("   FROM ");
		sql.add("     AP_HMS_DAT ");
		// Every row of this company with this payment date and acceptance number is read, not only
		// the rows the copy step just wrote.
		sql.add("   WHERE   KAI_CODE = ? ", getCompanyCode());
		sql.add("   AND     HMS_SIHA_DATE = ? ", sihaDateClassVar); // 支払日
		sql.add("   AND     HMS_UTK_NO = ? ", acceptanceNoClassVar); // 受書NO
		sql.add(" ) ahd ");

		// The outer joins keep rows that lack currency, account or payee master entries, leaving
		// those columns null.
		sql.add(" LEFT OUTER JOIN CUR_MST cur ON  ahd.KAI_CODE = cur.KAI_CODE ");
		sql.add("                             AND AHD.HMS_CUR_CODE = CUR.CUR_CODE ");

		sql.add(" LEFT OUTER JOIN AP_CBK_MST acm ON  ahd.KAI_CODE = acm.KAI_CODE ");
		sql.add("                                AND ahd.HMS_CBK_CODE = acm.CBK_CBK_CODE ");

		sql.add(" LEFT OUTER JOIN TRI_SJ_MST tsm ON  ahd.KAI_CODE =tsm.KAI_CODE ");
		sql.add("                                AND ahd.HMS_SIHA_CODE = tsm.TRI_CODE ");
		sql.add("                                AND ahd.HMS_TJK_CODE = tsm.TJK_CODE ");

		// The sort order must stay in step with the group-break keys in
		// closeExternalAcceptPayment, or groups would split.
		sql.add(" ORDER BY ahd.HMS_SIHA_CODE, ");
		sql.add("          ahd.HMS_TJK_CODE, ");
		sql.add("          ahd.HMS_CUR_CODE, ");
		sql.add("          NVL(ahd.HMS_CBK_CODE,' '),"); //--NULLは先頭にするため
		sql.add("          ahd.HMS_SIHA_HOU_CODE");

		return sql;
	}

	/**
	 * 保留に設定する
	 * 
	 * @param isBankCodeNoChangeFlg 口コード変更のあるなし。 「true」の場合は、変更無し
	 * @return 保留に設定するためのSQL
	 */
	protected SQLCreator getSql3(boolean isBankCodeNoChangeFlg) {

		// The update targets the transfer account or, when there is none, the bill account.
		String cbkCode = !Util.isNullOrEmpty(furiCbkCode) ? furiCbkCode : tegCbkCode;

		SQLCreator sql = new SQLCreator();

		sql.add("");
		// Marks the group's entry rows with hold category '9'; getSql7 takes only rows with
		// category 0, so these rows are left out of AP_HSH_DAT.
		sql.add(" UPDATE AP_HMS_DAT SET ");
		sql.add("        HMS_HORYU_KBN = '9' ");
		sql.add(" WHERE KAI_CODE = ? ", getCompanyCode());
		sql.add(" AND   HMS_SIHA_DATE = ? ", sihaDateClassVar);
		sql.add(" AND   HMS_SIHA_CODE = ? ", pastSihaCode);
		sql.add(" AND   HMS_UTK_NO  = ? ", acceptanceNoClassVar); // 受書NO
		sql.add(" AND   HMS_TJK_CODE = ? ", pastTjkCode);
		// The NVL to 'XXXX' on both sides lets a null currency match a null past currency.
		sql.add(" AND   NVL(HMS_CUR_CODE, 'XXXX') = NVL(?, 'XXXX') ", pastCurCode);
		sql.add(" AND  (HMS_CBK_CODE = ?  ", cbkCode);

		// For a group that began with a new payee, transfer payee or currency, rows without an
		// account code are matched too; groups that began with only an account change leave them
		// out.
		if (!isBankCodeNoChangeFlg) {
			sql.add(" OR   HMS_CBK_CODE IS NULL ");
		}

		sql.add("  ) ");

		return sql;
	}

	/**
	 * 振込手数料の取得<BR>
	 * 振込手数料区分が2:ケース毎等級式の場合、振込手数料を取得する<BR>
	 * 
	 * @return SQLCreator 振込手数料取得のためのSQL
	 */
	protected SQLCreator getSql4() {

		// 振込元と支払先の銀行・支店が同一かで手数料区分を決める
		int amtKozaKbn = 0; // 手数料支店区分
		// furikomiBnk and furikomiStn are account-master codes taken from the teg fields;
		// furidasiBnk and furidasiStn have equals called on them, and the loop null-guards them
		// before this runs.
		String furikomiBnk = tegBnkCode; // 支払先銀行
		String furikomiStn = tegStnCode;
		String furikomiCbk = furiCbkCode; // 口座コード(銀行)

		// A different bank gives koza category 3, the same bank with a different branch gives 2,
		// and the same branch gives 1.
		if (!furidasiBnk.equals(furikomiBnk)) {
			// (振込時の口座コード＜＞支払先)の銀行が異なる
			amtKozaKbn = 3;
		} else if (!furidasiStn.equals(furikomiStn)) {
			// (振込時の口座コード＜＞支払先)の支店が異なる
			amtKozaKbn = 2;
		} else {
			// 同一店内振込(支店が同一)
			amtKozaKbn = 1;
		}

		SQLCreator sql = new SQLCreator();

		sql.add("");
		sql.add(" SELECT ");
		// MIN picks the lowest fee among all the tiers that match this account and category.
		sql.add("    NVL(MIN(aam.AMT_TESU_KIN),0) AMT_TESU_KIN ");
		sql.add("   ,NVL(MIN(aam.AMT_TESU_TAX),0) AMT_TESU_TAX ");
		sql.add(" FROM  AP_AMT_MST aam ");
		sql.add(" WHERE aam.KAI_CODE = ? ", getCompanyCode());
		sql.add(" AND   aam.AMT_KOZA_KBN = ? ", amtKozaKbn);
		sql.add(" AND   aam.AMT_CBK_CODE = ? ", furikomiCbk);
		// A tier matches when its limit covers the transfer minus that tier's own fee; for
		// example, furiKin 30000 with fee 440 and tax 44 matches a tier whose AMT_IKA is at least
		// 29516.
		sql.add(" AND   aam.AMT_IKA >= ? - (NVL(aam.AMT_TESU_KIN,0) + NVL(aam.AMT_TESU_TAX,0)) ", furiKin);

		return sql;
	}

	/**
	 * 2先以上支払い登録で同じ取引先と口座で2先払い以上があるかチェック<BR>
	 * 
	 * @return SQLCreator 同じ取引先と口座で2先払い以上があるかチェックするためのSQL
	 */
	protected SQLCreator getSql5() {

		SQLCreator sql = new SQLCreator();

		sql.add("");
		sql.add(" SELECT ");
		// Sums credit minus debit of the group's normal-hold transfer rows for each payment method
		// code; ORDER BY 1 DESC puts the largest sum first, and that row is the only one read.
		sql.add("   SUM(NVL(ahd.HMS_IN_CR_KIN,0) - NVL(ahd.HMS_IN_DR_KIN,0)) NUM_HOH_MAX_KIN ");
		sql.add(" FROM  AP_HMS_DAT ahd ");
		sql.add(" WHERE ahd.KAI_CODE = ? ", getCompanyCode());
		sql.add(" AND   ahd.HMS_SIHA_DATE = ? ", sihaDateClassVar); // 支払日
		sql.add(" AND   ahd.HMS_UTK_NO = ? ", acceptanceNoClassVar); // 受書NO
		sql.add(" AND   ahd.HMS_CBK_CODE = ? ", furiCbkCode);
		sql.add(" AND   ahd.HMS_SIHA_CODE = ? ", pastSihaCode);
		sql.add(" AND   ahd.HMS_TJK_CODE = ? ", pastTjkCode);
		sql.add(" AND   ahd.HMS_CUR_CODE = ? ", pastCurCode);
		// HMS_HORYU_KBN is compared directly here, so null values do not match, unlike the NVL
		// used in getSql2.
		sql.add(" AND   ahd.HMS_HORYU_KBN = ? ", HORYU);
		sql.add(" AND   ahd.HMS_NAI_CODE IN ? ", EX_PAY_FURI);
		sql.add(" GROUP BY ");
		sql.add("   ahd.HMS_SIHA_HOU_CODE ");
		sql.add(" ORDER BY 1 DESC   ");

		return sql;
	}

	/**
	 * 支払・支払振込繰越データを作成<BR>
	 * 
	 * @return SQLCreator 支払・支払振込繰越データ作成のためのSQL
	 */
	protected SQLCreator getSql6() {

		// Builds the one-row AP_HSK_DAT insert from the group fields, so it must run before the
		// past keys move on to the next group.
		SQLCreator sql = new SQLCreator();

		sql.add("");
		sql.add(" INSERT INTO AP_HSK_DAT( ");
		sql.add("   KAI_CODE ");
		sql.add("   ,HSK_SIHA_KBN ");
		sql.add("   ,HSK_SIHA_DATE ");
		sql.add("   ,HSK_SIHA_CODE ");
		sql.add("   ,HSK_SIHA_KIN ");
		sql.add("   ,HSK_ZEN_ZAN ");
		sql.add("   ,HSK_SEI_KIN ");
		sql.add("   ,HSK_KOUJYO_KIN ");
		sql.add("   ,HSK_SOUSAI_KIN ");
		sql.add("   ,HSK_FURI_KIN ");
		sql.add("   ,HSK_KOGITE_KIN ");
		sql.add("   ,HSK_TEGATA_KIN ");
		sql.add("   ,HSK_GEN_KIN ");
		sql.add("   ,HSK_OTHER_KIN ");
		sql.add("   ,HSK_HORYU_KIN ");
		sql.add("   ,HSK_HIRITU_KIN ");
		sql.add("   ,HSK_FURI_TESU_KBN ");
		sql.add("   ,HSK_FURI_TESU_KIN ");
		sql.add("   ,HSK_FURI_TESU_TAX ");
		sql.add("   ,HSK_YUSO_TESU_KBN ");
		sql.add("   ,HSK_YUSO_TESU_KIN ");
		sql.add("   ,HSK_YUSO_TESU_TAX ");
		sql.add("   ,HSK_YUSO_KBN ");
		sql.add("   ,HSK_FURI_DATE ");
		sql.add("   ,HSK_FURI_CBK_CODE ");
		sql.add("   ,HSK_FURI_BNK_CODE ");
		sql.add("   ,HSK_FURI_STN_CODE ");
		sql.add("   ,HSK_TEG_CBK_CODE ");
		sql.add("   ,HSK_TEG_BNK_CODE ");
		sql.add("   ,HSK_TEG_STN_CODE ");
		sql.add("   ,HSK_TEG_SIHA_KIJITU ");
		sql.add("   ,HSK_TEG_SAITO ");
		sql.add("   ,INP_DATE ");
		sql.add("   ,UPD_DATE ");
		sql.add("   ,PRG_ID ");
		sql.add("   ,USR_ID ");
		sql.add("   ,HSK_IKKATU_KIN ");
		sql.add("   ,HSK_TJK_CODE ");
		sql.add("   ,HSK_UTK_NO ");
		sql.add("   ,HSK_CUR_CODE ");
		sql.add("   ,HSK_HMS_CBK_CODE ");
		sql.add(" )values( ");
		sql.add("    ? -- rHskRec.KAI_CODE ", getCompanyCode());
		sql.add("   ,? -- rHskRec.HSK_SIHA_KBN ", SIHA_KBN_BOTH);
		sql.add("   ,? -- rHskRec.HSK_SIHA_DATE ", sihaDateClassVar);
		sql.add("   ,? -- rHskRec.HSK_SIHA_CODE ", pastSihaCode); //支払ﾃﾞｰﾀ.支払先
		// The values are bound as they stand after registerSpPaymentSumReg, so furiKin is net of
		// any deducted fee and a held group carries its whole total in horyuKin.
		sql.add("   ,? -- rHskRec.HSK_SIHA_KIN ", sihaKin);
		sql.add("   ,? -- rHskRec.HSK_ZEN_ZAN ", zenZanKin);
		sql.add("   ,? -- rHskRec.HSK_SEI_KIN ", seiKin);
		sql.add("   ,? -- rHskRec.HSK_KOUJYO_KIN ", koujyoKin);
		sql.add("   ,? -- rHskRec.HSK_SOUSAI_KIN ", sousaiKin);
		sql.add("   ,? -- rHskRec.HSK_FURI_KIN ", furiKin);
		sql.add("   ,? -- rHskRec.HSK_KOGITE_KIN ", kogiteKin);
		sql.add("   ,? -- rHskRec.HSK_TEGATA_KIN ", tegataKin);
		sql.add("   ,? -- rHskRec.HSK_GEN_KIN ", genKin);
		sql.add("   ,? -- rHskRec.HSK_OTHER_KIN ", otherKin);
		sql.add("   ,? -- rHskRec.HSK_HORYU_KIN ", horyuKin);
		sql.add("   ,? -- rHskRec.HSK_HIRITU_KIN ", hirituKin);
		// hskFurikomiTesuKbn is bound rather than furikomiTesuKbn, so only transfer groups record
		// a fee category.
		sql.add("   ,? -- rHskRec.HSK_FURI_TESU_KBN ", hskFurikomiTesuKbn);
		sql.add("   ,? -- rHskRec.HSK_FURI_TESU_KIN ", furikomiTesuKin);
		sql.add("   ,? -- rHskRec.HSK_FURI_TESU_TAX ", furikomiTesuTax);
		sql.add("   ,? -- rHskRec.HSK_YUSO_TESU_KBN ", yusoTesuKbn);
		// The shipping fee and its tax are always written as zero.
		sql.add("   ,0 -- rHskRec.HSK_YUSO_TESU_KIN ");
		sql.add("   ,0 -- rHskRec.HSK_YUSO_TESU_TAX ");
		sql.add("   ,? -- rHskRec.HSK_YUSO_KBN ", yusoKbn);
		sql.add("   ,? -- rHskRec.HSK_FURI_DATE ", sihaDateClassVar);
		sql.add("   ,? -- rHskRec.HSK_FURI_CBK_CODE ", furiCbkCode);
		sql.add("   ,? -- rHskRec.HSK_FURI_BNK_CODE ", furiBnkCode);
		sql.add("   ,? -- rHskRec.HSK_FURI_STN_CODE ", furiStnCode);
		sql.add("   ,? -- rHskRec.HSK_TEG_CBK_CODE ", tegCbkCode);
		sql.add("   ,? -- rHskRec.HSK_TEG_BNK_CODE ", tegBnkCode);
		sql.add("   ,? -- rHskRec.HSK_TEG_STN_CODE ", tegStnCode);
		// The bill due date and term are left null.
		sql.add("   ,NULL -- rHskRec.HSK_TEG_SIHA_KIJITU ");
		sql.add("   ,NULL -- rHskRec.HSK_TEG_SAITO ");
		sql.addYMDHMS("   ,? ", getNow());
		sql.add("   ,NULL ");
		sql.add("   ,? ", getProgramCode());
		sql.add("   ,? -- inInpUsrCode ", getUserCode());
		// The lump-sum amount is always zero.
		sql.add("   ,0 -- rHskRec.HSK_IKKATU_KIN ");
		sql.add("   ,? ", pastTjkCode);
		sql.add("   ,? -- inUtkNo ", acceptanceNoClassVar);
		sql.add("   ,? -- rHskRec.HSK_CUR_CODE ", pastCurCode);
		// kozaCode holds the group's sort-key account code, which can differ from
		// HSK_FURI_CBK_CODE once that has been nulled for a non-transfer group.
		sql.add("   ,? -- strKozaCode ", kozaCode);
		sql.add(" ) ");

		return sql;
	}

	/**
	 * 支払・支払振込繰越データに繰り越す<BR>
	 * 
	 * @param isBankCodeNoChangeFlg 口コード変更あるなし、変更無しはtrue
	 * @return  支払・支払振込繰越データに繰り越すためのSQL
	 */
	protected SQLCreator getSql7(boolean isBankCodeNoChangeFlg) {

		// The user's department goes into the receiving and request departments.
		String deptCode = getUser().getDepartment().getCode(); // 担当部門コード

		// Builds an INSERT ... SELECT that writes one AP_HSH_DAT row for each payment method,
		// breakdown code, account code and drawing department among the group's normal rows, with
		// summed credit minus debit as the amount.
		SQLCreator sql = new SQLCreator();

		sql.add("");
		sql.add(" INSERT INTO AP_HSH_DAT( ");
		sql.add("  KAI_CODE, ");
		sql.add("  HSH_SIHA_KBN, ");
		sql.add("  HSH_SIHA_DATE, ");
		sql.add("  HSH_SIHA_CODE, ");
		sql.add("  HSH_SIHA_HOH_CODE, ");
		sql.add("  HSH_NAI_CODE, ");
		sql.add("  HSH_DEP_CODE, ");
		sql.add("  HSH_UKE_DEP_CODE, ");
		sql.add("  HSH_IRAI_DEP_CODE, ");
		sql.add("  HSH_SIHA_KIN, ");
		sql.add("  HSH_FURI_DATE, ");
		sql.add("  INP_DATE, ");
		sql.add("  UPD_DATE, ");
		sql.add("  HSH_PRG_ID, ");
		sql.add("  USR_ID, ");
		sql.add("  HSH_TJK_CODE, ");
		sql.add("  HSH_UTK_NO, ");
		sql.add("  HSH_CUR_CODE, ");
		sql.add("  HSH_CBK_CODE ");
		sql.add(" ) ");
		sql.add(" SELECT  ");
		sql.add("    ? -- KAI_CODE ", getCompanyCode());
		// 支払区分
		sql.add("   ,? -- HSH_SIHA_KBN ", SIHA_KBN_BOTH);
		sql.add("   ,? -- rHskRec.HSK_SIHA_DATE ", sihaDateClassVar);
		// 支払先コード
		sql.add("   ,? -- rHskRec.HSK_SIHA_CODE ", pastSihaCode);
		// 支払方法コード
		sql.add("   ,amd.HMS_SIHA_HOU_CODE ");
		// 内訳コード
		sql.add("   ,amd.HMS_NAI_CODE ");
		// 起票部門
		sql.add("   ,ahm.HOH_DEP_CODE -- sDepCD ");
		// 受書部門
		sql.add("   ,? -- sUkeCD ", deptCode);
		// 依頼部門
		sql.add("   ,? -- sIraiCD ", deptCode);
		// 支払金額
		sql.add("   ,NVL(SUM(amd.HMS_IN_CR_KIN),0) - NVL(SUM(amd.HMS_IN_DR_KIN),0) SIHA_KIN ");
		// 支払日
		sql.add("   ,? -- inSihaDate ", sihaDateClassVar);
		// システム日付
		sql.addYMDHMS("   ,? ", getNow());
		sql.add("   ,NULL ");
		// プログラムID
		sql.add("   ,? ", getProgramCode());
		// 入力社員コード
		sql.add("   ,?-- inInpUsrCode ", getUserCode());
		// 振込取引先コード
		sql.add("   ,? -- rHskRec.HSK_TJK_CODE ", pastTjkCode);
		// 受書NO
		sql.add("   ,? -- inUtkNo ,", acceptanceNoClassVar);
		// 通貨コード
		sql.add("   ,? -- rHskRec.HSK_CUR_CODE ", pastCurCode);
		// 支払口コード口
		sql.add("   ,amd.HMS_CBK_CODE ");
		sql.add(" FROM  ");
		sql.add("   AP_HMS_DAT amd ");
		// The method master is joined on the trimmed method code, the breakdown code and
		// HOH_SIH_KBN '1' to supply the drawing department, which is null when nothing matches.
		sql.add("   LEFT OUTER JOIN AP_HOH_MST ahm ");
		sql.add("   ON amd.KAI_CODE = ahm.KAI_CODE ");
		sql.add("   AND RTRIM(amd.HMS_SIHA_HOU_CODE) = ahm.HOH_HOH_CODE ");
		sql.add("   AND amd.HMS_NAI_CODE = ahm.HOH_NAI_CODE ");
		sql.add("   AND ahm.HOH_SIH_KBN ='1' ");
		sql.add(" WHERE amd.KAI_CODE       = ? ", getCompanyCode());
		sql.add(" AND   amd.HMS_UTK_NO     = ? ", acceptanceNoClassVar); // 受書NO
		sql.add(" AND   amd.HMS_SIHA_CODE  = ? ", pastSihaCode);
		sql.add(" AND   amd.HMS_TJK_CODE   = ? ", pastTjkCode);
		sql.add(" AND   amd.HMS_CUR_CODE   = ? ", pastCurCode);
		sql.add(" AND ( ");

		// With a transfer account, only that account's rows are taken; otherwise the condition is
		// always true, and every account of the payee and currency qualifies.
		if (!Util.isNullOrEmpty(furiCbkCode)) {
			sql.add("   amd.HMS_CBK_CODE = ? ", furiCbkCode);
		} else {
			sql.add("   1 = 1 ");
		}
		// When the group is the first account group of its keys, rows without an account code join
		// it.
		if (!isBankCodeNoChangeFlg) {
			sql.add("   OR amd.HMS_CBK_CODE IS NULL  ");
		}

		sql.add(" ) ");
		// Rows marked '9' by getSql3 fail this test and are not carried into AP_HSH_DAT.
		sql.add(" AND   amd.HMS_HORYU_KBN  = 0 ");
		sql.add(" GROUP BY  ");
		sql.add("   amd.HMS_SIHA_HOU_CODE, ");
		sql.add("   amd.HMS_NAI_CODE, ");
		sql.add("   AMD.HMS_CBK_CODE, ");
		sql.add("   ahm.HOH_DEP_CODE ");

		return sql;
	}

}
