package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.BunkerDataType;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;

public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

	/**
	 * 共通部分の仕訳明細を設定する。
	 * 
	 * @param bean bean
	 * @param condition 検索条件
	 * @param detail 明細
	 * @return 仕訳明細
	 */
	protected SWK_DTL makeCommonSlipDetail(BM_BUNKER_DTL bean, MonthlyExpenseCondition condition, BM_BOM_DTL detail) {

		// The company, slip date, currency and slip type are copied from the arguments. Tax
		// amounts and rates start at zero.
		SWK_DTL dtl = new SWK_DTL();
		dtl.setKAI_CODE(detail.getCompanyCode());
		dtl.setSWK_DEN_DATE(detail.getSlipDate());
		dtl.setSWK_SEI_NO(null);
		dtl.setSWK_ZEI_KBN(2);
		dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_ZEI_CODE(condition.getBmCtrl().getTaxCode());
		dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
		dtl.setSWK_GYO_TEK_CODE(null);

		// 行摘要：【船名】＋半角スペース２つ＋【油種名】＋文言
		String tek = bean.getVessel().getName() + "  " + bean.getOilType().getOilTypeName() + getWord("CBM0094");
		dtl.setSWK_GYO_TEK(tek);
		dtl.setSWK_AUTO_KBN(0);
		dtl.setSWK_DATA_KBN(condition.getSlipType().getDataType());
		dtl.setSWK_UPD_KBN(SlipState.ENTRY.value);
		dtl.setSWK_KSN_KBN(0);
		dtl.setPRG_ID(getProgramCode());
		dtl.setUSR_ID(getUserCode());
		dtl.setSWK_K_KAI_CODE(detail.getCompanyCode());
		dtl.setSWK_CUR_CODE(bean.getCurCode());
		dtl.setSWK_CUR_RATE(bean.getCurRate());
		dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_TUKE_KBN(0);
		dtl.setSWK_KESI_KBN(0);
		// The occurrence date always equals the slip date set above.
		dtl.setHAS_DATE(dtl.getSWK_DEN_DATE());
		dtl.setDEN_SYU_CODE(condition.getSlipType().getCode());
		dtl.setSWK_BOOK_NO(1);
		dtl.setSWK_ADJ_KBN(AccountBook.BOTH.value);

		return dtl;
	}

	@Override
	public SWK_HDR makeSlipHeader(SWK_HDR header, MonthlyExpenseCondition condition, BM_BOM_DTL detail,
		boolean blnNext) throws TException {

		// The slip type is looked up once and kept on the condition. Later calls reuse it even if
		// blnNext or the oil type differs.
		if (Util.isNullOrEmpty(condition.getSlipType())) {
			SlipTypeManager stManager = (SlipTypeManager) getComponent(SlipTypeManager.class);
			SlipTypeSearchCondition stCondition = new SlipTypeSearchCondition();
			stCondition.setCompanyCode(getCompanyCode());
			// FIFO always uses BMG. Other evaluation types use BMJ for the next-day slip and BMH
			// otherwise.
			if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
				stCondition.setCode(new String[] { "BMG" });
			} else if (!blnNext) {
				stCondition.setCode(new String[] { "BMH" });
			} else {
				stCondition.setCode(new String[] { "BMJ" });
			}
			List<SlipType> slipType = stManager.get(stCondition);
			// If the lookup returns nothing, get(0) throws IndexOutOfBoundsException.
			condition.setSlipType(slipType.get(0));
		}

		// 会社コード
		header.setKAI_CODE(detail.getCompanyCode());
		// 伝票日付
		if (blnNext) {
			// The next-day slip is dated one day after the detail's slip date.
			header.setSWK_DEN_DATE(DateUtil.addDay(detail.getSlipDate(), 1));
		} else {
			header.setSWK_DEN_DATE(detail.getSlipDate());
		}
		header.setSWK_DEN_NO(null);
		// 請求書番号
		header.setSWK_SEI_NO(null);
		// データ区分
		header.setSWK_DATA_KBN(condition.getSlipType().getDataType());
		// 受付部門
		header.setSWK_UKE_DEP_CODE(getUser().getDepartment().getCode());
		header.setSWK_TEK_CODE(null);
		String tek = null;
		if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
			// 先入先出法：年＋文言＋月＋文言
			tek = DateUtil.getYear(detail.getSlipDate()) + getWord("CBM0095") + DateUtil.getMonthShortWord(
				getUser().getLanguage(),
				DateUtil.getMonth(detail.getSlipDate()))
				+ getWord("CBM0096");
		} else {
			// 先入先出法以外：年＋文言＋月＋文言
			tek = DateUtil.getYear(detail.getSlipDate()) + getWord("CBM0095") + DateUtil.getMonthShortWord(
				getUser().getLanguage(),
				DateUtil.getMonth(detail.getSlipDate()))
				+ getWord("CBM0202");
			// Only non-FIFO headers carry the previous slip number, and only when it is non-empty.
			// Otherwise the header keeps whatever value it already had.
			if (!Util.isNullOrEmpty(detail.getDenRevNo())) {
				header.setSWK_BEFORE_DEN_NO(detail.getDenRevNo());
			}
		}

		header.setSWK_TEK(tek);
		// 更新区分
		header.setSWK_UPD_KBN(SlipState.ENTRY.value);
		// 起票者
		header.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
		// 起票部門
		header.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		// 起票日付
		header.setSWK_IRAI_DATE(Util.getCurrentYMDDate());
		header.setSWK_SHR_KBN(0);
		header.setSWK_KSN_KBN(0);
		header.setPRG_ID(getProgramCode());
		header.setUSR_ID(getUserCode());
		header.setSWK_SYS_KBN(condition.getSlipType().getSystemDiv());
		header.setSWK_DEN_SYU(condition.getSlipType().getCode());
		header.setSWK_TUKE_KBN(0);
		// 更新回数
		header.setSWK_UPD_CNT(0);
		// 調整伝票データ区分
		header.setSWK_ADJ_KBN(0);
		return header;
	}

	@Override
	public void deleteBMDetail(BM_BOM_DTL detail, BMFuelControl bmCtrl) throws TException {

		// The journal and BOM rows are deleted only when both the month-end slip date and the
		// monthly slip number are set. The bunker rows are deleted in every case.
		if (!Util.isNullOrEmpty(bmCtrl.getSlipDate()) && !Util.isNullOrEmpty(bmCtrl.getMonthlySlipNo())) {
			// 燃料管理の「月末仕訳日付」「月次仕訳伝票番号」が設定済みの場合、伝票も削除対象となる
			// BOM明細の削除
			deleteBomDetail(detail, bmCtrl);
			// 仕訳ヘッダ/明細の削除
			deleteSwkJnl(detail, bmCtrl);
		}
		// bunker明細の削除
		deleteBunkerDetail(detail, bmCtrl);
	}

	/**
	 * 仕訳データ削除
	 * 
	 * @param detail 明細
	 * @param bmCtrl 燃料管理
	 * @throws TException
	 */
	protected void deleteSwkJnl(BM_BOM_DTL detail, BMFuelControl bmCtrl) throws TException {

		// The list holds pairs of slip number and previous slip number, one pair per matching
		// header row. An empty list means there is no header, so there is nothing to delete.
		List<String> slipNoList = getSlipNo(detail, bmCtrl);
		if (slipNoList.isEmpty()) {
			return;
		}

		String slipNo = slipNoList.get(0);
		// 伝票種別
		String slipType = null;
		// This type must match the one makeSlipHeader chooses for a same-day slip, or the delete
		// would not find the slip.
		if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
			slipType = "BMG";
		} else {
			slipType = "BMH";
		}

		// 伝票の削除
		getSlipManager().delete(slipNo, slipType);
		// Index 1 always exists once index 0 does. A non-empty previous slip number is the BMJ
		// slip that makeSlipHeader links to a non-FIFO header.
		if (!Util.isNullOrEmpty(slipNoList.get(1))) {
			slipNo = slipNoList.get(1);
			slipType = "BMJ";

			// 前伝票の削除
			getSlipManager().delete(slipNo, slipType);
		}

	}

	/**
	 * @return 伝票マネージャ
	 */
	protected SlipManager getSlipManager() {
		return (SlipManager) getComponent(SlipManager.class);
	}

	/**
	 * 仕訳ヘッダに登録してある伝票番号/前伝票番号一覧取得
	 * 
	 * @param detail 明細
	 * @param bmCtrl 燃料管理
	 * @return 伝票番号/前伝票番号一覧
	 * @throws TException
	 */
	protected List<String> getSlipNo(BM_BOM_DTL detail, BMFuelControl bmCtrl) throws TException {

		Connection conn = DBUtil.getConnection();

		List<String> slipNoList = new ArrayList<String>();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT SWK_DEN_NO , SWK_BEFORE_DEN_NO");
			sql.add(" FROM GL_SWK_HDR hdr ");
			sql.add(" WHERE hdr.KAI_CODE     = ?", detail.getCompanyCode());
			sql.add(" AND   hdr.SWK_DEN_DATE = ?", detail.getSlipDate());
			sql.add(" AND   hdr.SWK_DEN_NO   = ?", bmCtrl.getMonthlySlipNo());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Only the first row's pair is used by deleteSwkJnl.
			while (rs.next()) {
				slipNoList.add(rs.getString("SWK_DEN_NO"));
				slipNoList.add(rs.getString("SWK_BEFORE_DEN_NO"));
			}
			// The result set is closed before the statement. The connection is closed in finally
			// on both success and SQLException.
			rs.close();
			DBUtil.close(statement);
			return slipNoList;

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * Bom明細の削除
	 * 
	 * @param detail
	 * @param bmCtrl
	 * @throws TException
	 */
	protected void deleteBomDetail(BM_BOM_DTL detail, BMFuelControl bmCtrl) throws TException {

		SQLCreator sql = new SQLCreator();

		// Monthly slip number "1" or "2", or a detail slip number of "2", switches to a range
		// delete. Every '1' or '2' row for this vessel and oil type is removed from the slip month
		// through the end of its quarter, not just the rows on this date.
		if (!Util.avoidNull(bmCtrl.getMonthlySlipNo()).equals("1")
			&& !Util.avoidNull(bmCtrl.getMonthlySlipNo()).equals("2")
			&& !Util.avoidNull(detail.getDenNo()).equals("2")) {
			sql.add(" DELETE FROM BM_BOM_DTL ");
			sql.add(" WHERE KAI_CODE     = ? ", detail.getCompanyCode());
			sql.add(" AND   SWK_DEN_DATE = ? ", detail.getSlipDate());
			sql.add(" AND   VESSEL_CODE  = ? ", detail.getVesselCode());
			sql.add(" AND   OIL_TYPE_KBN = ? ", detail.getOilTypeKbn());
			sql.add(" AND   SWK_DEN_NO   = ? ", bmCtrl.getMonthlySlipNo());
		} else {
			String slipDate = DateUtil.toYMString(detail.getSlipDate());

			// 削除対象を求める
			sql.add(" DELETE FROM BM_BOM_DTL dtl ");
			sql.add(" WHERE EXISTS (");
			sql.add("         SELECT 1");
			sql.add("         FROM (");
			sql.add("             SELECT ");
			sql.add("                 bom.KAI_CODE ");
			sql.add("                ,bom.SWK_DEN_DATE ");
			sql.add("                ,bom.SWK_DEN_NO ");
			sql.add("                ,bom.SWK_DEP_CODE ");
			sql.add("                ,bom.VESSEL_CODE ");
			sql.add("                ,bom.OIL_TYPE_KBN ");
			sql.add("             FROM BM_BOM_DTL bom ");
			sql.add("                 INNER JOIN (");
			sql.add("                     SELECT ");
			sql.add("                         cmp.KAI_CODE ");
			// END_MONTHS is how many months past the slip month the deletion range reaches so that
			// it ends on the last month of the slip month's fiscal quarter: 2 on a quarter's first
			// month, 0 on its last month, 1 otherwise. For example, with CMP_KISYU = 4, a slip
			// month of 7 gives 2 (July to September) and 8 gives 1 (August to September).
			sql.add("                        ,CASE WHEN TO_NUMBER(TO_CHAR(TO_DATE(?, 'YYYY/MM'), 'MM'))", slipDate);
			sql.add("                                 IN (Q1_STR ,Q2_STR, Q3_STR, Q4_STR) ");
			sql.add("                              THEN 2 ELSE ");
			sql.add("                                  CASE WHEN ");
			sql.add("                                      TO_NUMBER(TO_CHAR(TO_DATE(?,'YYYY/MM'),'MM'))", slipDate);
			sql.add("                                          IN (Q1_END ,Q2_END, Q3_END, Q4_END) ");
			sql.add("                                       THEN 0 ELSE 1 END ");
			sql.add("                         END END_MONTHS ");
			sql.add("                     FROM (");
			sql.add("                         SELECT");
			sql.add("                             KAI_CODE ");
			sql.add("                            ,CMP_KISYU Q1_STR ");
			// Quarter boundaries come from the fiscal start month CMP_KISYU and wrap past 12, so a
			// start of 4 gives Q1 4–6, Q2 7–9, Q3 10–12 and Q4 1–3 (4 + 11 = 15 wraps to 3).
			sql.add("                            ,CASE WHEN CMP_KISYU +2 >  12 THEN CMP_KISYU +2  -12 ELSE CMP_KISYU +2  END Q1_END ");
			sql.add("                            ,CASE WHEN CMP_KISYU +3 >  12 THEN CMP_KISYU +3  -12 ELSE CMP_KISYU +3  END Q2_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +5 >  12 THEN CMP_KISYU +5  -12 ELSE CMP_KISYU +5  END Q2_END ");
			sql.add("                            ,CASE WHEN CMP_KISYU +6 >  12 THEN CMP_KISYU +6  -12 ELSE CMP_KISYU +6  END Q3_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +8 >  12 THEN CMP_KISYU +8  -12 ELSE CMP_KISYU +8  END Q3_END ");
			sql.add("                            ,CASE WHEN CMP_KISYU +9 >  12 THEN CMP_KISYU +9  -12 ELSE CMP_KISYU +9  END Q4_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +11 > 12 THEN CMP_KISYU +11 -12 ELSE CMP_KISYU +11 END Q4_END ");
			sql.add("                         FROM CMP_MST ");
			sql.add("                     ) cmp ");
			sql.add("                     WHERE cmp.KAI_CODE = ? ", detail.getCompanyCode());
			sql.add("                 ) cmp ON bom.KAI_CODE = cmp.KAI_CODE ");
			sql.add("             WHERE bom.KAI_CODE     = ? ", detail.getCompanyCode());
			sql.add("             AND   bom.VESSEL_CODE  = ? ", detail.getVesselCode());
			sql.add("             AND   bom.OIL_TYPE_KBN = ? ", detail.getOilTypeKbn());
			sql.add("             AND   bom.SWK_DEN_NO  IN ('1','2') ");
			sql.add("             AND   TO_CHAR(bom.SWK_DEN_DATE, 'YYYY/MM') ");
			// Both sides are YYYY/MM strings, so the text comparison follows calendar order.
			sql.add("                       >= TO_CHAR(TO_DATE(?, 'YYYY/MM'), 'YYYY/MM') ", slipDate);
			sql.add("             AND   TO_CHAR(bom.SWK_DEN_DATE, 'YYYY/MM')");
			// END_MONTHS comes from the joined cmp row, so the upper bound differs by company.
			sql.add("                    <= TO_CHAR(ADD_MONTHS(TO_DATE(?,'YYYY/MM'),END_MONTHS),'YYYY/MM') ", slipDate);
			sql.add("         ) del ");
			sql.add("         WHERE dtl.KAI_CODE     = del.KAI_CODE ");
			sql.add("         AND   dtl.VESSEL_CODE  = del.VESSEL_CODE ");
			sql.add("         AND   dtl.OIL_TYPE_KBN = del.OIL_TYPE_KBN ");
			sql.add("         AND   dtl.SWK_DEN_DATE = del.SWK_DEN_DATE ");
			sql.add("         AND   dtl.SWK_DEP_CODE = del.SWK_DEP_CODE ");
			sql.add("         AND   dtl.SWK_DEN_NO   = del.SWK_DEN_NO ");
			sql.add(" ) ");
		}
		DBUtil.execute(sql);
	}

	/**
	 * bunker明細の削除
	 * 
	 * @param detail
	 * @param bmCtrl
	 * @throws TException
	 */
	protected void deleteBunkerDetail(BM_BOM_DTL detail, BMFuelControl bmCtrl) throws TException {

		SQLCreator sql = new SQLCreator();

		// The branch rule is the same as in deleteBomDetail, so BOM and bunker rows for the same
		// slip are removed over the same range.
		if (!Util.avoidNull(bmCtrl.getMonthlySlipNo()).equals("1")
			&& !Util.avoidNull(bmCtrl.getMonthlySlipNo()).equals("2")
			&& !Util.avoidNull(detail.getDenNo()).equals("2")) {
			// This branch removes only monthly bunker rows for this exact date, vessel and oil
			// type.
			sql.add(" DELETE FROM BM_BUNKER_DTL ");
			sql.add(" WHERE KAI_CODE     = ? ", detail.getCompanyCode());
			sql.add(" AND   DEN_DATE     = ? ", detail.getSlipDate());
			sql.add(" AND   DATA_KBN     = ? ", BunkerDataType.Monthly.value);
			sql.add(" AND   VESSEL_CODE  = ? ", detail.getVesselCode());
			sql.add(" AND   OIL_TYPE_KBN = ? ", detail.getOilTypeKbn());
		} else {
			String slipDate = DateUtil.toYMString(detail.getSlipDate());

			// 削除対象を求める
			sql.add(" DELETE FROM BM_BUNKER_DTL dtl ");
			sql.add(" WHERE EXISTS (");
			sql.add("         SELECT 1");
			sql.add("         FROM (");
			sql.add("             SELECT");
			sql.add("                 bnk.KAI_CODE ");
			sql.add("                ,bnk.DEN_DATE ");
			sql.add("                ,bnk.VESSEL_CODE ");
			sql.add("                ,bnk.OIL_TYPE_KBN ");
			sql.add("             FROM BM_BUNKER_DTL bnk ");
			sql.add("                 INNER JOIN ( ");
			sql.add("                     SELECT ");
			sql.add("                         cmp.KAI_CODE ");
			sql.add("                        ,CASE WHEN TO_NUMBER(TO_CHAR(TO_DATE(?, 'YYYY/MM'), 'MM'))", slipDate);
			sql.add("                                 IN (Q1_STR , Q2_STR, Q3_STR, Q4_STR) ");
			sql.add("                              THEN 2 ELSE ");
			sql.add("                                CASE WHEN TO_NUMBER(TO_CHAR(TO_DATE(?,'YYYY/MM'),'MM'))", slipDate);
			sql.add("                                    IN (Q1_END , Q2_END, Q3_END, Q4_END) ");
			sql.add("                                     THEN 0 ELSE 1 END END END_MONTHS ");
			sql.add("                     FROM (");
			sql.add("                         SELECT");
			sql.add("                             KAI_CODE ");
			sql.add("                            ,CMP_KISYU Q1_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +2  > 12 THEN CMP_KISYU +2  -12 ELSE CMP_KISYU +2  END Q1_END ");
			sql.add("                            ,CASE WHEN CMP_KISYU +3  > 12 THEN CMP_KISYU +3  -12 ELSE CMP_KISYU +3  END Q2_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +5  > 12 THEN CMP_KISYU +5  -12 ELSE CMP_KISYU +5  END Q2_END ");
			sql.add("                            ,CASE WHEN CMP_KISYU +6  > 12 THEN CMP_KISYU +6  -12 ELSE CMP_KISYU +6  END Q3_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +8  > 12 THEN CMP_KISYU +8  -12 ELSE CMP_KISYU +8  END Q3_END ");
			sql.add("                            ,CASE WHEN CMP_KISYU +9  > 12 THEN CMP_KISYU +9  -12 ELSE CMP_KISYU +9  END Q4_STR ");
			sql.add("                            ,CASE WHEN CMP_KISYU +11 > 12 THEN CMP_KISYU +11 -12 ELSE CMP_KISYU +11 END Q4_END ");
			sql.add("                         FROM CMP_MST ");
			sql.add("                     ) cmp ");
			sql.add("                     WHERE cmp.KAI_CODE = ? ", detail.getCompanyCode());
			sql.add("                 ) cmp ON bnk.KAI_CODE = cmp.KAI_CODE ");
			sql.add("             WHERE bnk.KAI_CODE     = ? ", detail.getCompanyCode());
			sql.add(" \t          AND   bnk.VESSEL_CODE  = ? ", detail.getVesselCode());
			sql.add(" \t          AND   bnk.OIL_TYPE_KBN = ? ", detail.getOilTypeKbn());
			sql.add("             AND   bnk.DEN_NO       IN ('1','2') ");
			sql.add("             AND   bnk.DATA_KBN     = 3 ");
			// slipDate is compared directly as a YYYY/MM string, which matches the TO_CHAR format
			// used on DEN_DATE.
			sql.add("             AND   TO_CHAR(bnk.DEN_DATE,'YYYY/MM') >= ? ", slipDate);
			sql.add("             AND   TO_CHAR(bnk.DEN_DATE,'YYYY/MM') ");
			sql.add("                     <= TO_CHAR(ADD_MONTHS(TO_DATE(?,'YYYY/MM'),END_MONTHS),'YYYY/MM') ", slipDate);
			sql.add("         ) del ");
			sql.add("         WHERE dtl.KAI_CODE     = del.KAI_CODE ");
			sql.add("         AND   dtl.VESSEL_CODE  = del.VESSEL_CODE ");
			sql.add("         AND   dtl.OIL_TYPE_KBN = del.OIL_TYPE_KBN ");
			sql.add("         AND   dtl.DEN_DATE     = del.DEN_DATE ");
			sql.add("         AND   dtl.DATA_KBN     = 3 ");
			sql.add(" )");
		}
		DBUtil.execute(sql);
	}
}
