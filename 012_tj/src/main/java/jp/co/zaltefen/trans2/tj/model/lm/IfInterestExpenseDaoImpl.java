/*
 * Reads the payment interest detail rows for one company and folds them into one row per trade
 * partner. get first runs the loan balance DAO and the term interest getter with matching company
 * and management angle conditions. It then issues one SELECT that joins loan headers, the partner
 * and use masters, the T_LM0100 and T_LM0090 tables, and each loan's latest interest detail in the
 * date range. mapping turns each result row into an IfInterestExpense, and sumList merges
 * consecutive rows with the same tri code, which relies on the ORDER BY putting those rows
 * together in bank date order.
 */
package jp.co.zaltefen.trans2.tj.model.lm;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListCondition;
import jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListDao;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsGetter;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsGetterCondition;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払利息明細
 */
public class IfInterestExpenseDaoImpl extends TModel implements IfInterestExpenseDao {

    /** 管理アングル検索条件の件数 */
    protected static final int FIELD_COUNT = 3;

    /**
     * 取得
     * 
     * @param param IFのCSV作成用のコンディション
     * @return 結果
     * @throws TException 業務障害例外
     */
    @Override
    public List<IfInterestExpense> get(IfInterestExpenseCondition param) throws TException {

        // The connection is taken before the two preparatory calls below and is closed in the
        // finally block of the later try.
        Connection conn = DBUtil.getConnection();

        List<IfInterestExpense> list = new ArrayList<IfInterestExpense>();

        int yearFrom = param.getFiscalYear();

        // Holds the column sum for months 1 through the fiscal month, joined with " + ". For
        // fiscal month 3 it becomes "tmp.INTEREST_K_1 + tmp.INTEREST_K_2 + tmp.INTEREST_K_3", so
        // only interest up to that month is totalled in SUM_INTEREST_K.
        String sumINTEREST_K = "";

        for (int i = 1; i <= param.getFiscalMonth(); i++) {

            // The separator is added only once the string already holds a column, so no leading "
            // + " appears.
            if (!Util.isNullOrEmpty(sumINTEREST_K)) {
                sumINTEREST_K += " + ";
            }

            sumINTEREST_K += "tmp.INTEREST_K_" + i;
        }

        LoanBalanceListDao dao;

        // 負債内訳リスト検索条件登録
        LoanBalanceListCondition lmBalanceCondition = new LoanBalanceListCondition();
        // The loan balance DAO runs for contract data as of the condition's date, with the
        // settlement rate flag on and three default management angle conditions from
        // getManagementAngleSearchConditions.
        lmBalanceCondition.setCompany(param.getCompany());
        lmBalanceCondition.setDate(param.getDate());
        lmBalanceCondition.setManagementAngleSearchConditions(getManagementAngleSearchConditions());
        lmBalanceCondition.setSimulationDivision(SimulationDivision.CONTRACT);
        lmBalanceCondition.setSettlementRate(true);

        dao = getComponent(LoanBalanceListDao.class);
        dao.setLoanBalance(lmBalanceCondition);

        // 期中利息一覧 検索条件登録
        TermInterestsGetterCondition lmTermInterestsCondition = new TermInterestsGetterCondition();
        lmTermInterestsCondition.setCompany(param.getCompany());
        lmTermInterestsCondition.setObjectYM(param.getDateFrom());
        lmTermInterestsCondition.setOutputType(TermInterestsGetterCondition.TermOutputType.Month);
        lmTermInterestsCondition.setManagementAngleSearchConditions(getManagementAngleSearchConditions());
        lmTermInterestsCondition.setOutputKeyCurrency(true);

        // The term interest getter runs per month from the start date, with currency in its output
        // key. The value get returns is not kept, and both calls finish before the SELECT is
        // issued.
        TermInterestsGetter getter = getComponent(TermInterestsGetter.class);
        getter.get(lmTermInterestsCondition);

        try {

            SQLCreator sql = new SQLCreator();

            // Each result row is one loan header and capital division. It is joined to the trade
            // partner name and address, the use name, and the count of non-simulation headers
            // sharing its company, capital division and tri code (not limited by date). It also
            // carries the summed ZAN_K_KIN from T_LM0100 and the interest total from T_LM0090.
            sql.add("SELECT");
            sql.add("	hdr.KAI_CODE,");
            sql.add("	hdr.LMH_KARI_NO,");
            sql.add("	hdr.LMH_CAPITAL_KBN,");
            sql.add("	hdr.LMH_TRI_CODE,");
            sql.add("	tri.TRI_NAME,");
            sql.add("	tri.JYU_1,");
            sql.add("	tri.JYU_2,");
            sql.add("	kari_cnt.CNT,");
            sql.add("	hdr.LMH_USE_CODE,");
            sql.add("	use.USE_NAME,");
            sql.add("	tmp1.SUM_ZAN_K_KIN,");
            sql.add("	tmp2.SUM_INTEREST_K,");
            sql.add("	dtl.LMD_BNK_DATE,");
            sql.add("	dtl.LMD_ZAN_K_KIN,");
            sql.add("	dtl.LMD_RATE ");
            sql.add("FROM LM_LOAN_HDR hdr ");
            sql.add("INNER JOIN TRI_MST tri");
            sql.add("   ON hdr.KAI_CODE     = tri.KAI_CODE ");
            sql.add("  AND hdr.LMH_TRI_CODE = tri.TRI_CODE ");
            sql.add("INNER JOIN LM_USE_MST use ");
            sql.add("   ON hdr.KAI_CODE     = use.KAI_CODE ");
            sql.add("  AND hdr.LMH_USE_CODE = use.USE_CODE ");
            sql.add("INNER JOIN ( ");
            sql.add("	SELECT KAI_CODE, LMH_CAPITAL_KBN, LMH_TRI_CODE, COUNT(LMH_KARI_NO) CNT ");
            sql.add(" 	FROM LM_LOAN_HDR ");
            sql.add(" 	WHERE SIMULATION_KBN = 0 ");
            sql.add("	GROUP BY KAI_CODE, LMH_CAPITAL_KBN, LMH_TRI_CODE ");
            sql.add(" ) kari_cnt ");
            sql.add("   ON hdr.KAI_CODE        = kari_cnt.KAI_CODE ");
            sql.add("  AND hdr.LMH_CAPITAL_KBN = kari_cnt.LMH_CAPITAL_KBN ");
            sql.add("  AND hdr.LMH_TRI_CODE    = kari_cnt.LMH_TRI_CODE ");
            // An outer join, so a loan with no T_LM0100 rows still appears, with SUM_ZAN_K_KIN
            // null, which mapping passes through DecimalUtil.avoidNull.
            sql.add(" LEFT OUTER JOIN ( ");
            sql.add("	SELECT KAI_CODE, KARI_NO, CAPITAL_KBN, SUM(ZAN_K_KIN) SUM_ZAN_K_KIN ");
            sql.add("	FROM T_LM0100 ");
            sql.add("	GROUP BY KAI_CODE, KARI_NO, CAPITAL_KBN ");
            sql.add(" ) tmp1 ");
            sql.add("   ON hdr.KAI_CODE        = tmp1.KAI_CODE");
            sql.add("  AND hdr.LMH_KARI_NO     = tmp1.KARI_NO");
            sql.add("  AND hdr.LMH_CAPITAL_KBN = tmp1.CAPITAL_KBN");
            sql.add(" INNER JOIN ( ");
            sql.add("	SELECT tmp.KAI_CODE, tmp.KARI_NO, tmp.CAPITAL_KBN ");
            sql.add("	     , SUM(" + sumINTEREST_K + ") SUM_INTEREST_K ");
            sql.add("	FROM ( ");
            sql.add("		SELECT t.KAI_CODE, t.KARI_NO, t.CAPITAL_KBN, t.ROW_TYPE, ");

            // Produces INTEREST_K_1 to INTEREST_K_12 per group. Column i is the interest whose
            // getTukido month is i in yearFrom, less DATA_TYPE 1 or 3 interest of the previous
            // month, less DATA_TYPE 2 or 4 interest of the next month. For i = 1 the previous
            // month is month 12 of yearFrom - 1, and for i = 12 the next month is month 1 of
            // yearFrom + 1.
            for (int i = 1; i <= 12; i++) {

                int m = i;
                sql.add(" SUM(NVL(CASE WHEN  PKG_DATE_UTIL.getTukido(t.BNK_DATE, cmp.CMP_KISYU) = "
                        + Integer.toString(m));
                // The second argument gives the value for the ? in this fragment, so each year
                // bound matches the month chosen on the line above.
                sql.add(" AND t.NENDO = ?", yearFrom);
                sql.add(" THEN t.INTEREST_K  ELSE 0 END, 0)) + ");

                m = (i != 1) ? (i - 1) : 12;
                sql.add("SUM(NVL(CASE WHEN  PKG_DATE_UTIL.getTukido(t.BNK_DATE, cmp.CMP_KISYU) = "
                        + Integer.toString(m));
                sql.add(" AND t.NENDO = ?", (i != 1) ? yearFrom : (yearFrom - 1));
                sql.add(" AND t.DATA_TYPE IN (1, 3)	THEN -t.INTEREST_K  ELSE 0 END, 0)) + ");

                m = (i != 12) ? (i + 1) : 1;
                sql.add("SUM(NVL(CASE WHEN  PKG_DATE_UTIL.getTukido(t.BNK_DATE, cmp.CMP_KISYU) = "
                        + Integer.toString(m));
                sql.add(" AND t.NENDO = ?", (i != 12) ? yearFrom : (yearFrom + 1));
                sql.add(" AND t.DATA_TYPE IN (2, 4)	THEN -t.INTEREST_K  ELSE 0 END, 0)) INTEREST_K_"
                        + Integer.toString(i) + ", ");
            }

            sql.add("			t.CUR_CODE ");
            sql.add("		 FROM T_LM0090 t ");
            sql.add("		 INNER JOIN CMP_MST cmp ");
            sql.add("		    ON t.KAI_CODE = cmp.KAI_CODE ");
            sql.add("		 GROUP BY t.KAI_CODE, t.KARI_NO, t.CAPITAL_KBN, t.CUR_CODE, t.ROW_TYPE");
            sql.add("	 ) tmp");
            // The inner rows are also split by currency and ROW_TYPE; this outer grouping sums
            // them back to one total per company, loan number and capital division.
            sql.add("	GROUP BY KAI_CODE, KARI_NO, CAPITAL_KBN ");
            sql.add(" ) tmp2 ");
            sql.add("    ON hdr.KAI_CODE        = tmp2.KAI_CODE");
            sql.add("   AND hdr.LMH_KARI_NO     = tmp2.KARI_NO");
            sql.add("   AND hdr.LMH_CAPITAL_KBN = tmp2.CAPITAL_KBN");
            // Keeps, per loan and capital division, only the detail rows with LMD_INTEREST_KBN = 1
            // whose bank date is the latest one between dateFrom and dateTo inclusive. Because
            // this is an inner join, a loan without such a row is left out, and several rows on
            // that same latest date each yield a result row.
            sql.add(" INNER JOIN ( ");
            sql.add("	SELECT ");
            sql.add("		dtl.KAI_CODE, ");
            sql.add("		dtl.LMD_KARI_NO, ");
            sql.add("		dtl.LMD_CAPITAL_KBN, ");
            sql.add("		dtl.LMD_BNK_DATE, ");
            sql.add("		dtl.LMD_ZAN_K_KIN, ");
            sql.add("		dtl.LMD_RATE ");
            sql.add("	FROM LM_LOAN_DTL dtl ");
            sql.add("	INNER JOIN ( ");
            sql.add("		SELECT ");
            sql.add("			KAI_CODE, ");
            sql.add("			LMD_KARI_NO, ");
            sql.add("			LMD_CAPITAL_KBN, ");
            sql.add("			max(LMD_BNK_DATE) MAX_BNK_DATE ");
            sql.add("		FROM LM_LOAN_DTL ");
            sql.add("		WHERE KAI_CODE = ? ", param.getCompany().getCode());
            sql.add("		  AND LMD_INTEREST_KBN = 1");
            sql.add("		  AND LMD_BNK_DATE >= ? ", param.getDateFrom());
            sql.add("		  AND LMD_BNK_DATE <= ? ", param.getDateTo());
            sql.add("		GROUP BY KAI_CODE, LMD_KARI_NO, LMD_CAPITAL_KBN ");
            sql.add("	)dtl_d ");
            sql.add("	   ON dtl.KAI_CODE        = dtl_d.KAI_CODE ");
            sql.add("	  AND dtl.LMD_KARI_NO     = dtl_d.LMD_KARI_NO ");
            sql.add("	  AND dtl.LMD_CAPITAL_KBN = dtl_d.LMD_CAPITAL_KBN ");
            sql.add("	  AND dtl.LMD_BNK_DATE    = dtl_d.MAX_BNK_DATE ");
            sql.add(" )dtl ");
            sql.add("    ON hdr.KAI_CODE        = dtl.KAI_CODE ");
            sql.add("   AND hdr.LMH_KARI_NO     = dtl.LMD_KARI_NO ");
            sql.add("   AND hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
            sql.add("WHERE hdr.SIMULATION_KBN = 0 ");
            sql.add("  AND hdr.KAI_CODE = ? ", param.getCompany().getCode());
            // sumList depends on this order: the rows of one tri code arrive together and in
            // ascending bank date.
            sql.add("ORDER BY hdr.KAI_CODE, hdr.LMH_TRI_CODE, dtl.LMD_BNK_DATE, hdr.LMH_KARI_NO, hdr.LMH_CAPITAL_KBN");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            while (rs.next()) {
                list.add(mapping(rs));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {

            // Any failure while building or running the query, including SQLException, is rethrown
            // wrapped in TException.
            throw new TException(e);

        } finally {

            try {
                // A failure to close the connection is also wrapped in TException.
                conn.close();
            } catch (SQLException e) {
                throw new TException(e);
            }
        }

        // The per-loan rows are merged per trade partner before being returned.
        return sumList(list);
    }

    /**
     * 支払利息明細Entity作成
     * 
     * @param rs ResultSet
     * @return 支払利息明細Entity
     * @throws Exception 例外発生時
     */
    protected IfInterestExpense mapping(ResultSet rs) throws Exception {

        // Numeric columns go through DecimalUtil.avoidNull because sumList adds and multiplies
        // them. relationship, notCovered, reasonLower and the security, kmk and hkm fields are not
        // set here.
        IfInterestExpense bean = new IfInterestExpense();

        bean.setCompanyCode(rs.getString("KAI_CODE"));
        bean.setKariNo(rs.getString("LMH_KARI_NO"));
        bean.setCapitalKbn(rs.getInt("LMH_CAPITAL_KBN"));
        bean.setTriCode(rs.getString("LMH_TRI_CODE"));
        bean.setCount(rs.getInt("CNT"));
        bean.setUseCode(rs.getString("LMH_USE_CODE"));
        bean.setLmdBnkDate(rs.getDate("LMD_BNK_DATE"));
        bean.setLmdZanKKin(DecimalUtil.avoidNull(rs.getBigDecimal("LMD_ZAN_K_KIN")));
        bean.setLmdRate(DecimalUtil.avoidNull(rs.getBigDecimal("LMD_RATE")));
        bean.setBorrowingClient(rs.getString("TRI_NAME"));
        bean.setAddressUpper(rs.getString("JYU_1"));
        bean.setAddressLower(rs.getString("JYU_2"));
        bean.setEndingYearAmount(DecimalUtil.avoidNull(rs.getBigDecimal("SUM_ZAN_K_KIN")));
        bean.setInterestExpense(DecimalUtil.avoidNull(rs.getBigDecimal("SUM_INTEREST_K")));
        // refundableRates starts as the row's own LMD_RATE. sumList may later replace it on the
        // group's leading row with a balance-weighted rate.
        bean.setRefundableRates(DecimalUtil.avoidNull(rs.getBigDecimal("LMD_RATE")));
        bean.setReasonUpper(rs.getString("USE_NAME"));

        return bean;
    }

    /**
     * データ整形
     * 
     * @param list 支払利息明細Entityの配列
     * @return 整形後支払利息明細Entityの配列
     */
    protected List<IfInterestExpense> sumList(List<IfInterestExpense> list) {

        // triCode holds the previous row's tri code. The sums and recentlyBnkDate describe the
        // group being built, whose leading entity is the last element of sumList. sumA collects
        // balance times rate, and sumB collects balance, for rows sharing the latest bank date.
        String triCode = "";
        String useCode = "";
        BigDecimal sumEndingYearAmount = BigDecimal.ZERO;
        BigDecimal sumInterestExpense = BigDecimal.ZERO;
        Date recentlyBnkDate = null;
        BigDecimal sumRefundableRates = BigDecimal.ZERO;
        BigDecimal sumA = BigDecimal.ZERO;
        BigDecimal sumB = BigDecimal.ZERO;
        List<IfInterestExpense> sumList = new ArrayList<IfInterestExpense>();

        for (int i = 0; i < list.size(); i++) {

            IfInterestExpense bean = list.get(i);

            // A row with a new tri code opens a group: it is added to the output itself, and its
            // values seed the running totals, so its ending year amount is taken whatever its
            // capital division.
            if (!triCode.equals(bean.getTriCode())) {
                useCode = bean.getUseCode();
                sumEndingYearAmount = bean.getEndingYearAmount();
                sumInterestExpense = bean.getInterestExpense();
                recentlyBnkDate = bean.getLmdBnkDate();
                sumRefundableRates = bean.getRefundableRates();
                sumA = BigDecimal.ZERO;
                sumB = BigDecimal.ZERO;
                bean.setRelationship("融資元");
                bean.setNotCovered("対象");

                sumList.add(bean);

            } else {

                // Rows with the same tri code are not output; their values are merged into the
                // group's leading entity.
                IfInterestExpense entity = sumList.get(sumList.size() - 1);

                // A use code not found as a substring of the joined codes is appended. For codes
                // 01 then 02 the entity becomes "01-02", and the reason names are joined with a
                // space.
                if (entity.getUseCode().indexOf(bean.getUseCode()) < 0) {
                    useCode += "-" + bean.getUseCode();
                    entity.setUseCode(useCode);
                    entity.setReasonUpper(entity.getReasonUpper() + " " + bean.getReasonUpper());
                }

                // Only principal rows add to the ending year balance; interest below is added for
                // every row.
                if (CapitalType.getCapitalType(bean.getCapitalKbn()) == CapitalType.PRINCIPAL) {
                    sumEndingYearAmount = sumEndingYearAmount.add(bean.getEndingYearAmount());
                    entity.setEndingYearAmount(sumEndingYearAmount);
                }

                sumInterestExpense = sumInterestExpense.add(bean.getInterestExpense());
                entity.setInterestExpense(sumInterestExpense);

                // When the row shares the group's latest bank date, the rate becomes the average
                // of LMD_RATE weighted by LMD_ZAN_K_KIN over all rows on that date. The entity's
                // own balance and rate are added only while sumA and sumB are still zero. For
                // example, entity balance 100 at rate 1.0 and row balance 300 at rate 2.0 give
                // sumA 700, sumB 400 and 700 / 400 = 1.75, passed through DecimalUtil.divideRound
                // with 3.
                if (Util.equalsByYMD(recentlyBnkDate, bean.getLmdBnkDate())) {

                    if (DecimalUtil.isNullOrZero(sumA)) {
                        sumA = sumA.add(entity.getlmdZanKKin().multiply(entity.getLmdRate()));
                    }

                    if (DecimalUtil.isNullOrZero(sumB)) {
                        sumB = entity.getlmdZanKKin();
                    }

                    sumA = sumA.add(bean.getlmdZanKKin().multiply(bean.getLmdRate()));
                    sumB = sumB.add(bean.getlmdZanKKin());

                    // If the summed balance is not positive, the division is skipped and the
                    // higher of the row's rate and the entity's current rate is kept.
                    if (sumB.compareTo(BigDecimal.ZERO) == 1) {
                        sumRefundableRates = DecimalUtil.divideRound(sumA, sumB, 3);

                    } else {

                        if (bean.getLmdRate().compareTo(entity.getRefundableRates()) == 1) {
                            sumRefundableRates = bean.getLmdRate();
                        }
                    }

                    entity.setRefundableRates(sumRefundableRates);

                } else {

                    // A later bank date restarts the weighting: the entity's rate and balance are
                    // replaced by this row's, so a following row on the same date is weighed
                    // against it. The entity's lmdBnkDate stays unchanged; recentlyBnkDate tracks
                    // the date instead.
                    if (Util.isSmallerThenByYMD(recentlyBnkDate, bean.getLmdBnkDate())) {
                        recentlyBnkDate = bean.getLmdBnkDate();
                        sumA = BigDecimal.ZERO;
                        sumB = BigDecimal.ZERO;
                        sumRefundableRates = bean.getLmdRate();
                        entity.setRefundableRates(sumRefundableRates);
                        entity.setLmdRate(sumRefundableRates);
                        entity.setLmdZanKKin(bean.getlmdZanKKin());
                    }
                }
            }

            // Stored after either branch, so the next row is compared against this row's tri code.
            triCode = bean.getTriCode();
        }

        return sumList;
    }

    /**
     * 管理アングルSearch条件取得
     * 
     * @return LoanManagementAngleSearchConditionのリスト
     */
    protected List getManagementAngleSearchConditions() {
        // Builds a new list of FIELD_COUNT default conditions on each call, so the balance and
        // term interest conditions each get their own objects.
        List conditions = new ArrayList();
        LoanManagementAngleSearchCondition condition;

        for (int i = 0; i < FIELD_COUNT; i++) {
            condition = new LoanManagementAngleSearchCondition();
            conditions.add(condition);
        }

        return conditions;
    }

}
