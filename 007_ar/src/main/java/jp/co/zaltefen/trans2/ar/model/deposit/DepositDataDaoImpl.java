/*
 * Stores and reads deposit records in AR_NYU_DAT for the DepositDataDao interface, and every
 * method that reaches the database takes its own connection from DBUtil and closes it in a finally
 * block. entry inserts one row per detail. adjustDepositData, exceptDetailData,
 * cancelExceptDetailData and matchCashInData issue one UPDATE per detail on a shared connection,
 * and updateCashInSlipNo updates a single row. get joins AR_CTL, several masters and AR_NYU_DAT,
 * then folds the ordered rows into DepositData headers that hold details and, when asked, erase
 * records, using mappingToDepositDataList and the create helpers. getDetail returns flat details
 * built by mapping and mappingErasedData, and every failure except TWarningException reaches the
 * caller wrapped in a TException.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.define.CharacterType;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.ReceiptType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * The inherited getNow, getProgramCode and getUserCode supply the audit values (timestamp,
 * program, user) that every write below stamps into INP_DATE/UPD_DATE, PRG_ID and USR_ID.
 */
public class DepositDataDaoImpl extends TModel implements DepositDataDao {

    /**
     * Fetched once per DAO instance and reused by createDepositDataDetail to turn each detail's
     * amount and rate into a key amount.
     */
    protected TCalculator calculator = TCalculatorFactory.getCalculator();

    /**
     * Inserts one AR_NYU_DAT row for each detail of the given deposit, taking the header values
     * (company, accept number, bank account, cash date) from the deposit and the per-row values
     * from the detail.
     */
    @Override
    public void entry(DepositData depo) throws TErroneousCashInDataException, TException {

        // One connection serves every insert in the loop, so if one insert fails the loop stops
        // and the inserts already run stay issued on it. The finally block closes it either way.
        Connection conn = DBUtil.getConnection();

        try {
            for (DepositDataDetail depoDetail : depo.getDetails()) {

                StringBuilder sb = new StringBuilder();
                sb.append(" INSERT INTO AR_NYU_DAT ( ");
                sb.append("  KAI_CODE, ");
                sb.append("  NYU_UTK_NO, ");
                sb.append("  NYU_GYO_NO, ");
                sb.append("  NYU_SYU_CODE, ");
                sb.append("  NYU_CODE_KBN, ");
                sb.append("  NYU_TOU_DATE, ");
                sb.append("  NYU_FROM_DATE, ");
                sb.append("  NYU_END_DATE, ");
                sb.append("  NYU_CBK_CODE, ");
                sb.append("  NYU_KANJYO_DATE, ");
                sb.append("  NYU_KIN, ");
                sb.append("  NYU_IRAI_CODE, ");
                sb.append("  NYU_IRAI_NAME, ");
                sb.append("  NYU_SMK_BNK_NAME, ");
                sb.append("  NYU_SMK_STN_NAME, ");
                sb.append("  NYU_TESU_KIN, ");
                sb.append("  NYU_ZEI_KIN, ");
                sb.append("  NYU_TORIKOMI_DATE, ");
                sb.append("  NYU_KESI_KBN, ");
                sb.append("  NYU_JOGAI_KBN, ");
                sb.append("  NYU_UPD_KBN, ");
                sb.append("  NYU_SHR_KBN, ");
                sb.append("  NYU_TRI_CODE, ");
                sb.append("  NYU_CUR_CODE, ");
                sb.append("  INP_DATE, ");
                sb.append("  UPD_DATE, ");
                sb.append("  PRG_ID, ");
                sb.append("  USR_ID ");
                sb.append(" ) VALUES ( ");
                // The VALUES list must stay in the same order as the 28 columns above, because the
                // statement is positional. Adding a column means adding a value at the matching
                // position.
                sb.append(SQLUtil.getParam(depo.getCompanyCode())).append(", ");
                sb.append(SQLUtil.getParam(depo.getAcceptNo())).append(", ");
                sb.append(Integer.toString(depoDetail.getRowNo())).append(", ");
                // NYU_SYU_CODE and NYU_CODE_KBN get fixed literals, so every inserted row carries
                // the same receipt code and code kind.
                sb.append(" '01', ");
                sb.append(" 0, ");
                // The current time fills NYU_TOU_DATE here, NYU_TORIKOMI_DATE and INP_DATE further
                // down.
                sb.append(SQLUtil.getYMDHMSParam(getNow())).append(", ");
                // The deposit's single cash date fills NYU_FROM_DATE, NYU_END_DATE and
                // NYU_KANJYO_DATE. Later updates and reads use NYU_KANJYO_DATE as part of the row
                // key.
                sb.append(SQLUtil.getYYYYMMDDParam(depo.getCashDate())).append(", ");
                sb.append(SQLUtil.getYYYYMMDDParam(depo.getCashDate())).append(", ");
                sb.append(SQLUtil.getParam(depo.getBankAccount().getCode())).append(", ");
                sb.append(SQLUtil.getYYYYMMDDParam(depo.getCashDate())).append(", ");
                sb.append(SQLUtil.getParam(depoDetail.getAmount())).append(", ");
                sb.append(SQLUtil.getParam(depoDetail.getClientCode())).append(", ");
                sb.append(SQLUtil.getParam(depoDetail.getClientName())).append(", ");
                sb.append(SQLUtil.getParam(depoDetail.getBankName())).append(", ");
                sb.append(SQLUtil.getParam(depoDetail.getBranchName())).append(", ");
                // Fee and tax begin at zero. matchCashInData later writes real values for erased
                // rows.
                sb.append(" 0, ");
                sb.append(" 0, ");
                sb.append(SQLUtil.getYMDHMSParam(getNow())).append(", ");
                // The four flag columns, which mapping reads back as erased, excluded, update and
                // exclusived, all begin at 0. That lets a new row pass the NYU_KESI_KBN = 0 and
                // NYU_SHR_KBN = 0 guards in exceptDetailData.
                sb.append(" 0, ");
                sb.append(" 0, ");
                sb.append(" 0, ");
                sb.append(" 0, ");
                sb.append(" NULL, ");
                // The currency comes from the detail, not the bank account, so one deposit's rows
                // can be in a currency other than the account's.
                sb.append(SQLUtil.getParam(depoDetail.getCurrency().getCode())).append(", ");
                sb.append(SQLUtil.getYMDHMSParam(getNow())).append(", ");
                // UPD_DATE stays NULL on insert. The update methods fill it.
                sb.append(" NULL, ");
                sb.append(SQLUtil.getParam(getProgramCode())).append(", ");
                sb.append(SQLUtil.getParam(getUserCode()));
                sb.append(" ) ");

                DBUtil.execute(conn, sb.toString());
            }

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Returns null without touching the database.
     */
    @Override
    public OtherSystemDepositData hasTakeInDetailData(OtherSystemDepositData condition) throws TException {
        return null;
    }

    /**
     * Loads deposit headers with their details for the condition, optionally with the unsettled
     * erase records of each detail. The grouping into headers happens in mappingToDepositDataList.
     */
    @Override
    public List<? extends DepositData> get(DepositDataSearchCondition condition) throws TException {

        List<DepositData> list = null;

        Connection conn = DBUtil.getConnection();

        try {
            // NYU_RATE is the rate from the database function PKG_RATE_MST_getCurRate for the
            // row's currency against the company currency at the control record's cash date.
            // NYU_ACT_RATE uses the stored actual rate, and if that is NULL it falls back (NVL) to
            // the same function applied to the bank account's currency.
            String sql = " SELECT " + " ctl.KAI_CODE, " + " ctl.CNT_NYU_UTK_NO, " + " ctl.CNT_KANJYO_DATE, "
                    + " ctl.CNT_CBK_CODE, " + " cbk.CBK_NAME, " + " cbk.CUR_CODE, " + " cbk.CBK_DEP_CODE, "
                    + " cbk.CBK_KMK_CODE, " + " cbk.CBK_HKM_CODE, " + " cbk.CBK_UKM_CODE, " + " cur.DEC_KETA, "
                    + " nyu.NYU_GYO_NO, " + " nyu.NYU_KIN, " + " nyu.NYU_KESI_KBN, " + " nyu.NYU_KANJYO_DATE, "
                    + " nyu.NYU_IRAI_NAME, " + " nyu.NYU_CUR_CODE, " + " nyu.NYU_TESU_KIN, " + " nyu.NYU_ZEI_KIN, "
                    + " PKG_RATE_MST_getCurRate( " + " ctl.KAI_CODE, " + " nyu.NYU_CUR_CODE, "
                    + " ctl.CNT_KANJYO_DATE, " + " cmp.CUR_CODE " + " ) NYU_RATE, "
                    + " NVL(nyu.NYU_ACT_RATE, PKG_RATE_MST_getCurRate( " + " ctl.KAI_CODE, " + " cbk.CUR_CODE, "
                    + " ctl.CNT_KANJYO_DATE, " + " cmp.CUR_CODE " + " )) NYU_ACT_RATE, " + " nyu.NYU_ACT_IN_KIN, "
                    + " nyu.NYU_ACT_KIN, " + " nyucur.DEC_KETA NYU_DEC_KETA, " + " nyucur.RATE_POW NYU_RATE_POW, "
                    + " ctl.CNT_TORIKOMI_DATE ";

            // The erase columns are selected only in this mode, and createEraseData is called only
            // in this mode too. The two checks must stay in step, or reading a missing column will
            // fail.
            if (condition.isGetErased()) {
                sql += ", " + " kes.ZAN_SEI_DEN_DATE, " + " kes.ZAN_DEP_CODE, " + " kes.ZAN_TRI_CODE, "
                        + " kes.ZAN_SEI_DEN_DATE, " + " kes.ZAN_SEI_DEN_NO, " + " kes.ZAN_SEI_GYO_NO, "
                        + " kes.ZAN_KMK_CODE, " + " kes.ZAN_HKM_CODE, " + " kes.ZAN_UKM_CODE, "
                        + " kes.ZAN_TRI_CODE, " + " kes.ZAN_KESI_KIN, " + " kes.ZAN_KESI_IN_KIN, "
                        + " kes.ZAN_CUR_CODE ";
            }

            // The inner joins drop any control record that lacks a company, a bank account or at
            // least one deposit row. CUR_MST is outer-joined, so a missing currency yields NULL
            // decimals, which getInt reads as 0.
            sql += " FROM " + " AR_CTL ctl " + " INNER JOIN CMP_MST cmp " + " ON	ctl.KAI_CODE = cmp.KAI_CODE "
                    + " INNER JOIN AP_CBK_MST cbk " + " ON " + " ctl.KAI_CODE = cbk.KAI_CODE "
                    + " AND ctl.CNT_CBK_CODE = cbk.CBK_CBK_CODE " + " LEFT OUTER JOIN CUR_MST cur " + " ON "
                    + " cbk.KAI_CODE = cur.KAI_CODE " + " AND cbk.CUR_CODE = cur.CUR_CODE " + " INNER JOIN AR_NYU_DAT nyu "
                    + " ON " + " ctl.KAI_CODE = nyu.KAI_CODE " + " AND ctl.CNT_NYU_UTK_NO = nyu.NYU_UTK_NO "
                    + " AND ctl.CNT_KANJYO_DATE = nyu.NYU_KANJYO_DATE " + " AND ctl.CNT_CBK_CODE = nyu.NYU_CBK_CODE "
                    + " LEFT OUTER JOIN CUR_MST nyucur " + " ON " + " nyu.KAI_CODE = nyucur.KAI_CODE "
                    + " AND nyu.NYU_CUR_CODE = nyucur.CUR_CODE ";

            if (condition.isGetErased()) {
                // Only erase records whose ZAN_KESI_DEN_NO is NULL are joined. Because the join is
                // outer, a detail without such records still returns one row, with NULL erase
                // columns.
                sql += " LEFT OUTER JOIN AR_KES_DAT kes " + " ON 	" + "	nyu.KAI_CODE = kes.KAI_CODE " + " AND 	"
                        + "	nyu.NYU_UTK_NO = kes.ZAN_NYU_UTK_NO " + " AND 	" + " nyu.NYU_GYO_NO = kes.ZAN_NYU_GYO_NO "
                        + " AND	kes.ZAN_KESI_DEN_NO IS NULL ";
            }

            // The company filter is always applied, so condition.getCompany() must be non-null
            // with a code. createDepositDataDetail also uses that company's account config.
            sql += " WHERE " + "ctl.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());

            // Each of the following filters is added only when its value is set, and all of them
            // are ANDed. An exact cash date and a from/to range can combine.
            if (!Util.isNullOrEmpty(condition.getCashDateFrom())) {
                sql += " AND 	ctl.CNT_KANJYO_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getCashDateFrom());
            }

            if (!Util.isNullOrEmpty(condition.getCashDateTo())) {
                sql += " AND 	ctl.CNT_KANJYO_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getCashDateTo());
            }

            if (!Util.isNullOrEmpty(condition.getBankAccountCode())) {
                sql += " AND	ctl.CNT_CBK_CODE = " + SQLUtil.getParam(condition.getBankAccountCode());
            }

            if (!Util.isNullOrEmpty(condition.getCashDate())) {
                sql += " AND	ctl.CNT_KANJYO_DATE = " + SQLUtil.getYYYYMMDDParam(condition.getCashDate());
            }

            // A null Boolean means no slip filter. true keeps control records that have a
            // CNT_DENPYO_DATE, and false keeps those that don't.
            if (condition.isMakedSlip() != null) {
                if (condition.isMakedSlip()) {
                    sql += " AND	ctl.CNT_DENPYO_DATE IS NOT NULL ";
                } else {
                    sql += " AND	ctl.CNT_DENPYO_DATE IS NULL ";
                }
            }

            // The same three-way rule applies to the exclusion flag, where true selects
            // NYU_JOGAI_KBN = 1.
            if (condition.isExcludedData() != null) {
                if (condition.isExcludedData()) {
                    sql += " AND	nyu.NYU_JOGAI_KBN = 1 ";
                } else {
                    sql += " AND	nyu.NYU_JOGAI_KBN = 0 ";
                }
            }

            if (!Util.isNullOrEmpty(condition.getAcceptNumber())) {
                sql += " AND	ctl.CNT_NYU_UTK_NO = " + SQLUtil.getParam(condition.getAcceptNumber());
            }

            if (!Util.isNullOrEmpty(condition.getAcceptNumberLike())) {
                // The pattern clause for a partial accept number is built entirely by
                // SQLUtil.getLikeStatement.
                sql += " AND	ctl.CNT_NYU_UTK_NO " + SQLUtil.getLikeStatement(condition.getAcceptNumberLike(), 1);
            }

            // mappingToDepositDataList depends on this order: all rows of one accept number, cash
            // date and bank account must be adjacent, and a detail's erase rows must follow one
            // another. Changing the ORDER BY changes the grouping and the distinct choice.
            sql += " ORDER BY " + " ctl.CNT_NYU_UTK_NO DESC, " + " ctl.CNT_KANJYO_DATE DESC, "
                    + " ctl.CNT_CBK_CODE ";

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            list = mappingToDepositDataList(condition, rs);

            // The result set and statement are closed here after mapping. The connection is closed
            // in finally.
            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return list;
    }

    /**
     * Folds the ordered rows into headers. A new DepositData begins whenever accept number, cash
     * date or bank account code differs from the previous row. In erased mode a new detail begins
     * when that key or NYU_GYO_NO changes, and each row that carries an erase slip number adds an
     * ErasedData to the current detail.
     */
    protected List<DepositData> mappingToDepositDataList(DepositDataSearchCondition condition, ResultSet rs)
            throws Exception {
        List<DepositData> list = new ArrayList<DepositData>();
        DepositData depo = null;
        DepositDataDetail detail = null;

        // These hold the previous row's key. They start as null and -1, and String.equals(null) is
        // false, so the first row always opens a header and a detail.
        String acceptNo = null;
        String cashDate = null;
        String bankAccountCode = null;
        int cashInDateRowNo = -1;

        while (rs.next()) {

            if (!(Util.avoidNull(rs.getString("CNT_NYU_UTK_NO")).equals(acceptNo))
                    || !(Util.avoidNull(DateUtil.toYMDString(rs.getDate("CNT_KANJYO_DATE"))).equals(cashDate))
                    || !(Util.avoidNull(rs.getString("CNT_CBK_CODE")).equals(bankAccountCode))) {

                // With distinct set, a finished header is kept only if the accept number changes
                // too. For example, accept number X with cash dates D2 later than D1 arrives as D2
                // then D1: the D2 header is dropped when the D1 row opens a new one, and only D1
                // survives.
                if (depo != null) {
                    if (condition.isDistinct()) {
                        if (!(Util.avoidNull(rs.getString("CNT_NYU_UTK_NO")).equals(acceptNo))) {
                            list.add(depo);
                        }
                    } else {
                        list.add(depo);
                    }
                }

                // The header's rate and bank account come from its first row only.
                depo = createDepositData(rs);
            }

            if (condition.isGetErased()) {

                // Several rows for the same NYU_GYO_NO come from several erase records of one
                // detail. They reuse the current detail rather than creating a new one.
                if (!(Util.avoidNull(rs.getString("CNT_NYU_UTK_NO")).equals(acceptNo))
                        || !(Util.avoidNull(DateUtil.toYMDString(rs.getDate("CNT_KANJYO_DATE"))).equals(cashDate))
                        || !(Util.avoidNull(rs.getString("CNT_CBK_CODE")).equals(bankAccountCode))
                        || (rs.getInt("NYU_GYO_NO") != cashInDateRowNo)) {

                    detail = createDepositDataDetail(condition.getCompany(), rs);
                    depo.addDetail(detail);

                }

                // A row without ZAN_SEI_DEN_NO comes from a detail that has no joined erase
                // record, so nothing is added. detail is always set here, because the first row of
                // each key creates one.
                if (!Util.isNullOrEmpty(rs.getString("ZAN_SEI_DEN_NO"))) {
                    detail.addErasedList(createEraseData(rs));
                }
            } else {
                // Without the erase join each row is exactly one detail, so every row adds a
                // detail.
                depo.addDetail(createDepositDataDetail(condition.getCompany(), rs));
            }

            // The key is recorded after processing so that the next row is compared against this
            // one. Nulls are normalised through Util.avoidNull just as in the comparisons above.
            acceptNo = Util.avoidNull(rs.getString("CNT_NYU_UTK_NO"));

            cashDate = Util.avoidNull(DateUtil.toYMDString(rs.getDate("CNT_KANJYO_DATE")));

            bankAccountCode = Util.avoidNull(rs.getString("CNT_CBK_CODE"));

            cashInDateRowNo = rs.getInt("NYU_GYO_NO");
        }
        // The loop adds a header only when the next one begins, so the last header is added here.
        // An empty result returns an empty list.
        if (depo != null) {
            list.add(depo);
        }

        return list;
    }

    /**
     * Builds a header from the current row: accept number, cash date, the bank account with its
     * account codes and currency decimals, the actual rate, and the take-in timestamp in a new
     * DepositStatus.
     */
    protected DepositData createDepositData(ResultSet rs) throws Exception {
        DepositData data = new DepositData();
        data.setCompanyCode(rs.getString("KAI_CODE"));
        data.setAcceptNo(rs.getString("CNT_NYU_UTK_NO"));
        data.setCashDate(rs.getDate("CNT_KANJYO_DATE"));

        BankAccount bankAccount = new BankAccount();
        bankAccount.setCode(rs.getString("CNT_CBK_CODE"));
        bankAccount.setName(rs.getString("CBK_NAME"));
        bankAccount.setCurrencyCode(rs.getString("CUR_CODE"));
        bankAccount.setDecimalPoint(rs.getInt("DEC_KETA"));

        bankAccount.setDepartmentCode(rs.getString("CBK_DEP_CODE"));
        bankAccount.setItemCode(rs.getString("CBK_KMK_CODE"));
        bankAccount.setSubItemCode(rs.getString("CBK_HKM_CODE"));
        bankAccount.setDetailItemCode(rs.getString("CBK_UKM_CODE"));

        data.setBankAccount(bankAccount);
        data.setRate(rs.getBigDecimal("NYU_ACT_RATE"));

        DepositStatus status = new DepositStatus();

        status.setDepositDataTakenInDate(rs.getTimestamp("CNT_TORIKOMI_DATE"));
        data.setStatus(status);

        return data;
    }

    /**
     * Builds a detail from the current row. The key amount comes from the calculator, using the
     * company's exchange fraction, convert type and key-currency decimals together with the detail
     * amount, NYU_RATE and the currency's rate power. The company and its account config must
     * therefore be non-null.
     */
    protected DepositDataDetail createDepositDataDetail(Company company, ResultSet rs) throws Exception {
        DepositDataDetail detail = new DepositDataDetail();

        detail.setCompanyCode(rs.getString("KAI_CODE"));
        detail.setAcceptNo(rs.getString("CNT_NYU_UTK_NO"));

        detail.setRowNo(rs.getInt("NYU_GYO_NO"));
        detail.setAmount(rs.getBigDecimal("NYU_KIN"));
        // Any nonzero NYU_KESI_KBN counts as erased.
        detail.setErased(rs.getInt("NYU_KESI_KBN") != 0);
        detail.setCashDate(rs.getDate("NYU_KANJYO_DATE"));
        detail.setClientName(rs.getString("NYU_IRAI_NAME"));
        detail.setFeeAmount(rs.getBigDecimal("NYU_TESU_KIN"));
        detail.setTaxAmount(rs.getBigDecimal("NYU_ZEI_KIN"));

        Currency currency = new Currency();
        currency.setCode(rs.getString("NYU_CUR_CODE"));
        currency.setDecimalPoint(rs.getInt("NYU_DEC_KETA"));
        currency.setRatePow(rs.getInt("NYU_RATE_POW"));
        detail.setCurrency(currency);

        detail.setRate(rs.getBigDecimal("NYU_RATE"));
        BigDecimal keyAmount = null;
        // A fresh TExchangeAmount is built for each detail, so no settings carry over from one row
        // to the next.
        TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
        param.setExchangeFraction(company.getAccountConfig().getExchangeFraction());
        param.setConvertType(company.getAccountConfig().getConvertType());
        param.setDigit(company.getAccountConfig().getKeyCurrency().getDecimalPoint());
        param.setForeignAmount(detail.getAmount());
        param.setRate(detail.getRate());
        param.setRatePow(currency.getRatePow());
        keyAmount = calculator.exchangeKeyAmount(param);

        detail.setKeyAmount(keyAmount);
        // The actual rate is the same NYU_ACT_RATE column that createDepositData uses for the
        // header rate, including the NVL fallback.
        detail.setActualRate(rs.getBigDecimal("NYU_ACT_RATE"));
        detail.setActualForeignAmount(rs.getBigDecimal("NYU_ACT_IN_KIN"));
        detail.setActualAmount(rs.getBigDecimal("NYU_ACT_KIN"));

        return detail;
    }

    /**
     * Maps the erase columns selected by get into an ErasedData. It is called only for rows whose
     * ZAN_SEI_DEN_NO is non-empty.
     */
    protected ErasedData createEraseData(ResultSet rs) throws Exception {
        ErasedData detail = new ErasedData();

        detail.setCompanyCode(rs.getString("KAI_CODE"));
        detail.setSlipNo(rs.getString("ZAN_SEI_DEN_NO"));
        detail.setSlipRowNo(rs.getInt("ZAN_SEI_GYO_NO"));
        detail.setSlipDate(rs.getDate("ZAN_SEI_DEN_DATE"));
        detail.setDepartmentCode(rs.getString("ZAN_DEP_CODE"));
        detail.setCustomerCode(rs.getString("ZAN_TRI_CODE"));
        detail.setItemCode(rs.getString("ZAN_KMK_CODE"));
        detail.setSubItemCode(rs.getString("ZAN_HKM_CODE"));
        detail.setDetailItemCode(rs.getString("ZAN_UKM_CODE"));
        detail.setErasedAmount(rs.getBigDecimal("ZAN_KESI_KIN"));
        detail.setErasedInputAmount(rs.getBigDecimal("ZAN_KESI_IN_KIN"));
        detail.setCurrencyCode(rs.getString("ZAN_CUR_CODE"));

        return detail;
    }

    /**
     * Writes the actual foreign and actual key amounts of each detail back to its AR_NYU_DAT row.
     * The affected count is not checked, so a detail whose key matches no row is skipped silently.
     */
    @Override
    public void adjustDepositData(DepositData depo) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            for (DepositDataDetail depoDetail : depo.getDetails()) {

                StringBuilder sb = new StringBuilder();
                sb.append(" UPDATE AR_NYU_DAT ");
                sb.append(" SET ");
                sb.append(" NYU_ACT_IN_KIN = ").append(SQLUtil.getParam(depoDetail.getActualForeignAmount()))
                        .append(", ");
                sb.append(" NYU_ACT_KIN = ").append(SQLUtil.getParam(depoDetail.getActualAmount())).append(", ");

                sb.append(" UPD_DATE = ").append(SQLUtil.getYMDHMSParam(getNow())).append(", ");
                sb.append(" PRG_ID = ").append(SQLUtil.getParam(getProgramCode())).append(", ");
                sb.append(" USR_ID = ").append(SQLUtil.getParam(getUserCode()));

                // The row key combines the header's company, accept number, bank account code and
                // cash date with the detail's row number, which is the same key entry writes.
                sb.append(" WHERE KAI_CODE = ").append(SQLUtil.getParam(depo.getCompanyCode()));
                sb.append(" AND	NYU_UTK_NO = ").append(SQLUtil.getParam(depo.getAcceptNo()));
                sb.append(" AND	NYU_CBK_CODE = ").append(SQLUtil.getParam(depo.getBankAccount().getCode()));
                sb.append(" AND	NYU_KANJYO_DATE = ").append(SQLUtil.getYYYYMMDDParam(depo.getCashDate()));
                sb.append(" AND	NYU_GYO_NO = ").append(Integer.toString(depoDetail.getRowNo()));

                DBUtil.execute(conn, sb.toString());

            }

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Marks each listed detail as excluded (NYU_JOGAI_KBN = 1). The first detail that matches no
     * updatable row stops the loop with warning W01149, which carries its accept number.
     */
    @Override
    public void exceptDetailData(List<? extends DepositDataDetail> list) throws TWarningException, TException {
        Connection conn = DBUtil.getConnection();
        try {
            for (DepositDataDetail d : list) {

                StringBuilder sb = new StringBuilder();
                sb.append(" UPDATE AR_NYU_DAT ");
                sb.append(" SET ");
                sb.append(" NYU_JOGAI_KBN = 1, ");
                sb.append(" UPD_DATE = ").append(SQLUtil.getYMDHMSParam(getNow())).append(", ");
                sb.append(" PRG_ID = ").append(SQLUtil.getParam(getProgramCode())).append(", ");
                sb.append(" USR_ID = ").append(SQLUtil.getParam(getUserCode()));

                sb.append(" WHERE KAI_CODE = ").append(SQLUtil.getParam(d.getCompanyCode()));
                sb.append(" AND	NYU_UTK_NO = ").append(SQLUtil.getParam(d.getAcceptNo()));
                // Every detail must carry its own company, accept number, bank account, cash date
                // and row number, because the key is taken from the detail rather than from a
                // header.
                sb.append(" AND	NYU_CBK_CODE = ").append(SQLUtil.getParam(d.getBankAccount().getCode()));
                sb.append(" AND	NYU_KANJYO_DATE = ").append(SQLUtil.getYYYYMMDDParam(d.getCashDate()));
                sb.append(" AND	NYU_GYO_NO = ").append(Integer.toString(d.getRowNo()));
                // A row counts as updatable only when it is neither erased nor exclusive. A row
                // where either flag is set gives zero affected rows and so the warning.
                sb.append(" AND	NYU_KESI_KBN = 0 ");
                sb.append(" AND	NYU_SHR_KBN = 0 ");

                // Updates issued for earlier details in the list have already run on this
                // connection by the time the warning is thrown.
                if (DBUtil.execute(conn, sb.toString()) == 0) {
                    throw new TWarningException("W01149", d.getAcceptNo());
                }
            }
        } catch (TWarningException e) {
            throw e;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * The reverse of exceptDetailData: it sets NYU_JOGAI_KBN back to 0 under the same key and flag
     * guards, and uses warning W01150 when a detail matches no row.
     */
    @Override
    public void cancelExceptDetailData(List<? extends DepositDataDetail> list) throws TWarningException, TException {
        Connection conn = DBUtil.getConnection();
        try {
            for (DepositDataDetail d : list) {

                StringBuilder sb = new StringBuilder();
                sb.append(" UPDATE AR_NYU_DAT ");
                sb.append(" SET ");
                sb.append(" NYU_JOGAI_KBN = 0, ");
                sb.append(" UPD_DATE = ").append(SQLUtil.getYMDHMSParam(getNow())).append(", ");
                sb.append(" PRG_ID = ").append(SQLUtil.getParam(getProgramCode())).append(", ");
                sb.append(" USR_ID = ").append(SQLUtil.getParam(getUserCode()));

                sb.append(" WHERE KAI_CODE = ").append(SQLUtil.getParam(d.getCompanyCode()));
                sb.append(" AND	NYU_UTK_NO = ").append(SQLUtil.getParam(d.getAcceptNo()));
                sb.append(" AND	NYU_CBK_CODE = ").append(SQLUtil.getParam(d.getBankAccount().getCode()));
                sb.append(" AND	NYU_KANJYO_DATE = ").append(SQLUtil.getYYYYMMDDParam(d.getCashDate()));
                sb.append(" AND	NYU_GYO_NO = ").append(Integer.toString(d.getRowNo()));
                sb.append(" AND	NYU_KESI_KBN = 0 ");
                sb.append(" AND	NYU_SHR_KBN = 0 ");

                if (DBUtil.execute(conn, sb.toString()) == 0) {
                    throw new TWarningException("W01150", d.getAcceptNo());
                }
            }
        } catch (TWarningException e) {
            throw e;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Returns flat details that match the condition. When erased data is requested, each erased
     * detail also receives its joined erase records. Otherwise each row becomes one detail, and
     * with distinct only the first detail of each accept number is kept.
     */
    @Override
    public List<? extends DepositDataDetail> getDetail(DepositDataSearchCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            String sql = " SELECT " + " cnt.CNT_FROM_DATE, " + " cnt.CNT_END_DATE, " + " cnt.CNT_TORIKOMI_DATE, "
                    + " cnt.CNT_DENPYO_DATE, " + " nyu.KAI_CODE, " + " nyu.NYU_UTK_NO, " + " nyu.NYU_GYO_NO, "
                    + " nyu.NYU_SYU_CODE, " + " nyu.NYU_CODE_KBN, " + " nyu.NYU_TOU_DATE, " + " nyu.NYU_CBK_CODE, "
                    + " nyu.NYU_KANJYO_DATE, " + " nyu.NYU_KIN, " + " nyu.NYU_IRAI_CODE, " + " nyu.NYU_IRAI_NAME, "
                    + " nyu.NYU_SMK_BNK_NAME, " + " nyu.NYU_SMK_STN_NAME, " + " nyu.NYU_TESU_KIN, "
                    + " nyu.NYU_ZEI_KIN, " + " nyu.NYU_KESI_KBN, " + " nyu.NYU_JOGAI_KBN, " + " nyu.NYU_UPD_KBN, "
                    + " nyu.NYU_SHR_KBN, " + " nyu.NYU_TRI_CODE, " + " nyutri.TRI_NAME NYU_TRI_NAME, "
                    + " nyutri.TRI_NAME_S NYU_TRI_NAME_S, " + " nyu.NYU_CUR_CODE, " + " cur.DEC_KETA NYU_DEC_KETA, "
                    + " cbk.CBK_CBK_CODE, " + " cbk.CBK_NAME, " + " cbk.CUR_CODE, " + " cbk.CBK_BNK_CODE, "
                    + " cbk.CBK_STN_CODE, " + " cbk.CBK_IRAI_EMP_CODE, " + " cbk.CBK_IRAI_NAME, "
                    + " cbk.CBK_IRAI_NAME_J, " + " cbk.CBK_IRAI_NAME_E, " + " cbk.CBK_YKN_KBN, "
                    + " cbk.CBK_YKN_NO, " + " cbk.CBK_EMP_FB_KBN, " + " cbk.CBK_OUT_FB_KBN, " + " cbk.CBK_DEP_CODE, "
                    + " cbk.CBK_KMK_CODE, " + " cbk.CBK_HKM_CODE, " + " cbk.CBK_UKM_CODE, " + " bnk.BNK_NAME_S, "
                    + " bnk.BNK_STN_NAME_S ";

            // In this mode the erase columns, with their department, item, customer and currency
            // lookups and the remark SWK_TEK from AR_SWK_HDR, are added. The joins below supply
            // them.
            if (condition.getErased) {
                sql += " ," + " kes.ZAN_DEP_CODE, " + " kbmn.DEP_NAME ZAN_DEP_NAME, " + " kes.ZAN_TRI_CODE, "
                        + " kes.ZAN_SEI_NO, " + " kes.ZAN_SEI_DEN_DATE, " + " kes.ZAN_SEI_DEN_NO, "
                        + " kes.ZAN_SEI_GYO_NO, " + " kes.ZAN_DATA_KBN, " + " kes.ZAN_KESI_DEN_DATE, "
                        + " kes.ZAN_KESI_DEN_NO, " + " kes.ZAN_KESI_GYO_NO, " + " kes.ZAN_KMK_CODE, "
                        + " kkmk.KMK_NAME ZAN_KMK_NAME,"
                        + " kes.ZAN_HKM_CODE, " + " kes.ZAN_UKM_CODE, " + " kes.ZAN_AR_DATE, " + " kes.ZAN_SEI_KIN, "
                        + " kes.ZAN_KESI_KIN, " + " kes.ZAN_SOUSAI_FLG, " + " kes.ZAN_SOUSAI_DATE, "
                        + " kes.ZAN_SIHA_KBN, " + " kes.ZAN_UTK_NO, " + " kes.ZAN_CBK_CODE, " + " kes.ZAN_CUR_CODE, "
                        + " kcur.DEC_KETA ZAN_DEC_KETA, " + " kes.ZAN_CUR_RATE, " + " kes.ZAN_SEI_IN_KIN, "
                        + " kes.ZAN_KESI_IN_KIN, " + " kes.ZAN_NYU_UTK_NO, " + " kes.ZAN_NYU_GYO_NO, "
                        + " kes.ZAN_NYU_KESI_KIN, " + " ktri.TRI_NAME ZAN_TRI_NAME, " + " ktri.IRAI_NAME ZAN_IRAI_NAME, "
                        + " hdr.SWK_TEK ";
            }

            // Every join here is outer, so a deposit row comes back even when its bank account,
            // currency, customer, bank or control record is missing, with NULL in those columns.
            sql += " FROM " + " AR_NYU_DAT nyu " + " LEFT OUTER JOIN AP_CBK_MST cbk " + " ON	" + " nyu.KAI_CODE = cbk.KAI_CODE "
                    + " AND 	" + " nyu.NYU_CBK_CODE = cbk.CBK_CBK_CODE " + " LEFT OUTER JOIN CUR_MST cur " + " ON 	" + " nyu.KAI_CODE = cur.KAI_CODE "
                    + " AND 	" + " nyu.NYU_CUR_CODE = cur.CUR_CODE " + " LEFT OUTER JOIN TRI_MST nyutri " + " ON 	"
                    + " nyu.KAI_CODE = nyutri.KAI_CODE " + " AND 	" + " nyu.NYU_TRI_CODE = nyutri.TRI_CODE "
                    + " LEFT OUTER JOIN BNK_MST bnk " + " ON 	" + " cbk.CBK_BNK_CODE = bnk.BNK_CODE " + " AND 	"
                    + " cbk.CBK_STN_CODE = bnk.BNK_STN_CODE " + " LEFT OUTER JOIN AR_CTL cnt " + " ON 	"
                    + " nyu.KAI_CODE = cnt.KAI_CODE " + " AND 	" + " nyu.NYU_UTK_NO = cnt.CNT_NYU_UTK_NO " + " AND 	"
                    + " nyu.NYU_CBK_CODE = cnt.CNT_CBK_CODE " + " AND 	" + " nyu.NYU_KANJYO_DATE = cnt.CNT_KANJYO_DATE ";

            if (condition.getErased) {
                // Unlike get, this join does not test ZAN_KESI_DEN_NO, so every AR_KES_DAT row
                // linked to the deposit row is returned.
                sql += " LEFT OUTER JOIN AR_KES_DAT kes " + " ON 	" + "	nyu.KAI_CODE = kes.KAI_CODE " + " AND 	"
                        + "	nyu.NYU_UTK_NO = kes.ZAN_NYU_UTK_NO " + " AND 	" + " nyu.NYU_GYO_NO = kes.ZAN_NYU_GYO_NO "
                        + " LEFT OUTER JOIN AR_SWK_HDR hdr " + " ON 	" + " kes.KAI_CODE = hdr.KAI_CODE "
                        + " AND 	" + " kes.ZAN_SEI_DEN_DATE = hdr.SWK_DEN_DATE " + " AND 	"
                        + " kes.ZAN_SEI_DEN_NO = hdr.SWK_DEN_NO " + " LEFT OUTER JOIN TRI_MST ktri " + " ON" + "	kes.KAI_CODE = ktri.KAI_CODE "
                        + " AND" + "	kes.ZAN_TRI_CODE = ktri.TRI_CODE " +
                        " LEFT OUTER JOIN KMK_MST kkmk " + " ON" + "	kes.KAI_CODE = kkmk.KAI_CODE "
                        + " AND" + "	kes.ZAN_KMK_CODE = kkmk.KMK_CODE " +
                        " LEFT OUTER JOIN BMN_MST kbmn " + " ON" + "	kes.KAI_CODE = kbmn.KAI_CODE "
                        + " AND" + "	kes.ZAN_DEP_CODE = kbmn.DEP_CODE " +
                        " LEFT OUTER JOIN CUR_MST kcur " + " ON 	" + " kes.KAI_CODE = kcur.KAI_CODE "
                        + " AND 	" + " kes.ZAN_CUR_CODE = kcur.CUR_CODE ";
            }

            // With the constant true condition first, each optional filter below can start with
            // AND, whatever combination is set.
            sql += " WHERE 1 = 1 ";

            if ((condition.getCompany() != null) && !Util.isNullOrEmpty(condition.getCompany().getCode())) {
                sql += " AND	nyu.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
            }

            if (!Util.isNullOrEmpty(condition.getAcceptNumber())) {
                sql += " AND 	nyu.NYU_UTK_NO = " + SQLUtil.getParam(condition.getAcceptNumber());
            }

            // The bank account filter is on the control record's column. A deposit row without a
            // control record has NULL there and is not returned when this filter is set.
            if (!Util.isNullOrEmpty(condition.getBankAccountCode())) {
                sql += " AND	cnt.CNT_CBK_CODE = " + SQLUtil.getParam(condition.getBankAccountCode());
            }

            // The Boolean filters apply only when set, and BooleanUtil.toInt turns them into the
            // flag value that is compared.
            if (!Util.isNullOrEmpty(condition.isErased())) {
                sql += " AND 	nyu.NYU_KESI_KBN = " + BooleanUtil.toInt(condition.isErased());
            }

            if (!Util.isNullOrEmpty(condition.isExcludedData())) {
                sql += " AND 	nyu.NYU_JOGAI_KBN = " + BooleanUtil.toInt(condition.isExcludedData());
            }

            if (!Util.isNullOrEmpty(condition.isUpdate())) {
                sql += " AND 	nyu.NYU_UPD_KBN = " + BooleanUtil.toInt(condition.isUpdate());
            }

            // Only true adds a filter, limiting the result to rows whose NYU_SHR_KBN is 0. false
            // adds no filter.
            if (condition.isExclusived()) {
                sql += " AND 	nyu.NYU_SHR_KBN = 0 ";
            }

            if (!Util.isNullOrEmpty(condition.isMakedSlip())) {
                if (condition.isMakedSlip()) {
                    sql += " AND 	cnt.CNT_DENPYO_DATE IS NOT NULL";
                } else {
                    sql += " AND 	cnt.CNT_DENPYO_DATE IS NULL";
                }
            }

            if (!Util.isNullOrEmpty(condition.getCashDateFrom())) {
                sql += " AND 	nyu.NYU_KANJYO_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getCashDateFrom());
            }
            if (!Util.isNullOrEmpty(condition.getCashDateTo())) {
                sql += " AND 	nyu.NYU_KANJYO_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getCashDateTo());
            }

            if (!Util.isNullOrEmpty(condition.getTakeInDateFrom())) {
                sql += " AND 	cnt.CNT_TORIKOMI_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getTakeInDateFrom());
            }

            // The upper take-in bound is exclusive at the next day, so take-in timestamps at any
            // time on the chosen last day still match.
            if (!Util.isNullOrEmpty(condition.getTakeInDateTo())) {
                sql += " AND 	cnt.CNT_TORIKOMI_DATE < "
                        + SQLUtil.getYYYYMMDDParam(DateUtil.addDay(condition.getTakeInDateTo(), 1));
            }

            if (!Util.isNullOrEmpty(condition.getCurrencyCode())) {
                sql += " AND 	nyu.NYU_CUR_CODE = " + SQLUtil.getParam(condition.getCurrencyCode());
            }

            // A caller-supplied order is appended as given. The erased grouping below needs all
            // rows of one accept number and row number to stay adjacent, which the default order
            // provides.
            if (!Util.isNullOrEmpty(condition.getOrder())) {
                sql += " ORDER BY " + condition.getOrder();
            } else {
                sql += " ORDER BY nyu.NYU_UTK_NO, nyu.NYU_GYO_NO";
            }

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            List<DepositDataDetail> list = new ArrayList<DepositDataDetail>();

            String acceptNo = "";

            // Rows are grouped by accept number and row number, compared as strings. Both start
            // empty, so the first row always opens a detail.
            if (condition.getErased) {
                DepositDataDetail bean = null;
                String rowNo = "";

                while (rs.next()) {

                    if (!acceptNo.equals(rs.getString("NYU_UTK_NO")) || !rowNo.equals(rs.getString("NYU_GYO_NO"))) {
                        if (bean != null) {
                            list.add(bean);
                        }

                        bean = mapping(rs);

                        acceptNo = rs.getString("NYU_UTK_NO");
                        rowNo = rs.getString("NYU_GYO_NO");
                    }

                    // Erase records are attached only when the detail itself is flagged erased.
                    // For other details the joined erase columns are ignored.
                    if (bean.isErased()) {
                        bean.addErasedList(mappingErasedData(rs));
                    }
                }

                // The last open detail is added after the loop, because the loop adds a detail
                // only when the next one begins.
                if (bean != null) {
                    list.add(bean);
                }
            } else {
                // With distinct, a later row whose accept number has already been seen is skipped,
                // so the first row in query order is kept for each accept number.
                List<String> acceptNoList = new LinkedList<String>();

                while (rs.next()) {
                    acceptNo = rs.getString("NYU_UTK_NO");
                    if (condition.isDistinct() && acceptNoList.contains(acceptNo)) {
                        continue;
                    }
                    list.add(mapping(rs));
                    acceptNoList.add(acceptNo);
                }
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return list;

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Maps one row into a detail with its currency and bank account. JDBC getInt returns 0 for
     * NULL, so missing joined values turn into 0 decimals and false flags.
     */
    protected DepositDataDetail mapping(ResultSet rs) throws Exception {
        DepositDataDetail bean = new DepositDataDetail();
        bean.setCompanyCode(rs.getString("KAI_CODE"));
        bean.setAcceptNo(rs.getString("NYU_UTK_NO"));
        bean.setBankAccountCode(rs.getString("NYU_CBK_CODE"));
        bean.setAcceptDate(rs.getDate("CNT_TORIKOMI_DATE"));
        bean.setSlipMakedDate(rs.getDate("CNT_DENPYO_DATE"));
        bean.setRowNo(rs.getInt("NYU_GYO_NO"));
        bean.setReceiptType(ReceiptType.getReceiptType(rs.getString("NYU_SYU_CODE")));
        bean.setCharacterType(CharacterType.getCharacterType(rs.getInt("NYU_CODE_KBN")));
        bean.setReceiptMakedDate(rs.getDate("NYU_TOU_DATE"));
        bean.setCashDate(rs.getDate("NYU_KANJYO_DATE"));
        bean.setAmount(rs.getBigDecimal("NYU_KIN"));
        bean.setClientCode(rs.getString("NYU_IRAI_CODE"));
        bean.setClientName(rs.getString("NYU_IRAI_NAME"));
        bean.setBankName(rs.getString("NYU_SMK_BNK_NAME"));
        bean.setBranchName(rs.getString("NYU_SMK_STN_NAME"));
        bean.setFeeAmount(rs.getBigDecimal("NYU_TESU_KIN"));
        bean.setTaxAmount(rs.getBigDecimal("NYU_ZEI_KIN"));
        // The four flag columns go through BooleanUtil.toBoolean, whereas createDepositDataDetail
        // uses a plain nonzero test.
        bean.setErased(BooleanUtil.toBoolean(rs.getInt("NYU_KESI_KBN")));
        bean.setExcluded(BooleanUtil.toBoolean(rs.getInt("NYU_JOGAI_KBN")));
        bean.setUpdate(BooleanUtil.toBoolean(rs.getInt("NYU_UPD_KBN")));
        bean.setExclusived(BooleanUtil.toBoolean(rs.getInt("NYU_SHR_KBN")));
        bean.setCustomerCode(rs.getString("NYU_TRI_CODE"));
        bean.setCustomerName(rs.getString("NYU_TRI_NAME"));
        bean.setCustomerNames(rs.getString("NYU_TRI_NAME_S"));

        Currency currency = new Currency();
        currency.setCode(rs.getString("NYU_CUR_CODE"));
        currency.setDecimalPoint(rs.getInt("NYU_DEC_KETA"));
        bean.setCurrency(currency);

        // When no bank account master row joined, the account's code and name are NULL. Bank and
        // branch names become non-null through Util.avoidNull.
        BankAccount cbk = new BankAccount();
        cbk.setCompanyCode(rs.getString("KAI_CODE"));
        cbk.setCode(rs.getString("CBK_CBK_CODE"));
        cbk.setName(rs.getString("CBK_NAME"));
        cbk.setCurrencyCode(rs.getString("CUR_CODE"));
        cbk.setBankCode(rs.getString("CBK_BNK_CODE"));
        cbk.setBankName(Util.avoidNull(rs.getString("BNK_NAME_S")));
        cbk.setBranchCode(rs.getString("CBK_STN_CODE"));
        cbk.setBranchName(Util.avoidNull(rs.getString("BNK_STN_NAME_S")));
        cbk.setClientCode(rs.getString("CBK_IRAI_EMP_CODE"));
        cbk.setClientName(rs.getString("CBK_IRAI_NAME"));
        cbk.setClientNameJ(rs.getString("CBK_IRAI_NAME_J"));
        cbk.setClientNameE(rs.getString("CBK_IRAI_NAME_E"));
        cbk.setDepositKind(DepositKind.getDepositKind(rs.getInt("CBK_YKN_KBN")));
        cbk.setAccountNo(rs.getString("CBK_YKN_NO"));
        cbk.setDepartmentCode(rs.getString("CBK_DEP_CODE"));
        cbk.setItemCode(rs.getString("CBK_KMK_CODE"));
        cbk.setSubItemCode(rs.getString("CBK_HKM_CODE"));
        cbk.setDetailItemCode(rs.getString("CBK_UKM_CODE"));
        cbk.setUseEmployeePayment(rs.getInt("CBK_EMP_FB_KBN") != 0);
        cbk.setUseExPayment(rs.getInt("CBK_OUT_FB_KBN") != 0);
        bean.setBankAccount(cbk);

        return bean;

    }

    /**
     * Reads the erase columns and aliases that exist only in getDetail's erased-mode select, so it
     * may be called only in that mode.
     */
    protected ErasedData mappingErasedData(ResultSet rs) throws Exception {
        ErasedData bean = new ErasedData();
        bean.setDepartmentCode(rs.getString("ZAN_DEP_CODE"));
        bean.setDepartmentName(rs.getString("ZAN_DEP_NAME"));
        bean.setCustomerCode(rs.getString("ZAN_TRI_CODE"));
        bean.setCustomerName(rs.getString("ZAN_TRI_NAME"));
        bean.setClientName(rs.getString("ZAN_IRAI_NAME"));
        bean.setEvidenceNo(rs.getString("ZAN_SEI_NO"));
        bean.setSlipDate(rs.getDate("ZAN_SEI_DEN_DATE"));
        bean.setSlipNo(rs.getString("ZAN_SEI_DEN_NO"));
        bean.setSlipRowNo(rs.getInt("ZAN_SEI_GYO_NO"));
        bean.setDataKind(rs.getString("ZAN_DATA_KBN"));
        bean.setErasedSlipDate(rs.getDate("ZAN_KESI_DEN_DATE"));
        bean.setErasedSlipNo(rs.getString("ZAN_KESI_DEN_NO"));
        bean.setErasedSlipRowNo(rs.getInt("ZAN_KESI_GYO_NO"));
        bean.setItemCode(rs.getString("ZAN_KMK_CODE"));
        bean.setItemName(rs.getString("ZAN_KMK_NAME"));
        bean.setSubItemCode(rs.getString("ZAN_HKM_CODE"));
        bean.setDetailItemCode(rs.getString("ZAN_UKM_CODE"));
        bean.setPaymentDate(rs.getDate("ZAN_AR_DATE"));
        bean.setPaymentAmount(rs.getBigDecimal("ZAN_SEI_KIN"));
        bean.setErasedAmount(rs.getBigDecimal("ZAN_KESI_KIN"));
        // The offset flag is read as a string and converted by BooleanUtil.toBoolean.
        bean.setOffset(BooleanUtil.toBoolean(rs.getString("ZAN_SOUSAI_FLG")));
        bean.setOffsetDate(rs.getDate("ZAN_SOUSAI_DATE"));
        bean.setPaymentDateType(PaymentDateType.getPaymentDateType(rs.getString("ZAN_SIHA_KBN")));
        bean.setPaymentAcceptNo(rs.getString("ZAN_UTK_NO"));
        bean.setBankAccountCode(rs.getString("ZAN_CBK_CODE"));
        bean.setCurrencyCode(rs.getString("ZAN_CUR_CODE"));
        bean.setEraseCurrencyDecimalPoint(rs.getInt("ZAN_DEC_KETA"));
        bean.setRate(rs.getBigDecimal("ZAN_CUR_RATE"));
        bean.setPaymentInputAmount(rs.getBigDecimal("ZAN_SEI_IN_KIN"));
        bean.setErasedInputAmount(rs.getBigDecimal("ZAN_KESI_IN_KIN"));
        bean.setDepositAcceptNo(rs.getString("ZAN_NYU_UTK_NO"));
        bean.setDepositAcceptRowNo(rs.getInt("ZAN_NYU_GYO_NO"));
        bean.setDepositErasedAmount(rs.getBigDecimal("ZAN_NYU_KESI_KIN"));
        bean.setRemarks(rs.getString("SWK_TEK"));

        return bean;
    }

    /**
     * Writes each detail's erased flag. An erased detail also stores its fee and tax amounts, and
     * a detail that is not erased has both reset to 0.
     */
    @Override
    public void matchCashInData(List<? extends DepositDataDetail> depList) throws TException {

        Connection conn = DBUtil.getConnection();
        try {
            for (DepositDataDetail depo : depList) {

                String sql = " UPDATE AR_NYU_DAT " + " SET " + " NYU_KESI_KBN = " + BooleanUtil.toInt(depo.isErased())
                        + ", ";
                if (depo.isErased()) {
                    // The amounts are written with BigDecimal.toString, so an erased detail must
                    // have non-null fee and tax amounts.
                    sql += " NYU_TESU_KIN = " + depo.getFeeAmount().toString() + ", " + " NYU_ZEI_KIN = "
                            + depo.getTaxAmount().toString() + ", ";
                } else {
                    sql += " NYU_TESU_KIN = 0, " + " NYU_ZEI_KIN = 0, ";
                }
                // Only company, accept number and row number form the key here, so every
                // AR_NYU_DAT row with those three values is updated, whatever its bank account or
                // cash date.
                sql += " UPD_DATE = " + SQLUtil.getYMDHMSParam(getNow()) + ", " + " PRG_ID = "
                        + SQLUtil.getParam(getProgramCode()) + ", " + " USR_ID = " + SQLUtil.getParam(getUserCode())
                        + " WHERE	KAI_CODE = " + SQLUtil.getParam(depo.getCompanyCode()) + " AND 	" + " NYU_UTK_NO = "
                        + SQLUtil.getParam(depo.getAcceptNo()) + " AND	" + " NYU_GYO_NO = "
                        + Integer.toString(depo.getRowNo());

                DBUtil.execute(conn, sql);

            }
        } catch (Exception ex) {
            throw new TException(ex);
        } finally {
            DBUtil.close(conn);
        }

    }

    /**
     * Stores the slip number in the deposit row matched by the detail's company, accept number and
     * row number, together with the slip header's date.
     */
    @Override
    public void updateCashInSlipNo(Slip slip, DepositDataDetail depoDetail) throws TException {
        Connection conn = DBUtil.getConnection();

        try {
            // The SQLCreator collects the SQL fragments with ? placeholders together with their
            // values, and DBUtil.execute runs them as one statement.
            SQLCreator s = new SQLCreator();

            s.add("UPDATE AR_NYU_DAT SET");
            s.add(" NYU_DEN_NO  = ?,", slip.getSlipNo());
            s.addYMDHMS(" UPD_DATE = ? ,", getNow());
            s.add(" PRG_ID = ? ,", getProgramCode());
            s.add(" USR_ID = ?", getUserCode());

            s.add("WHERE KAI_CODE = ?", depoDetail.getCompanyCode());
            s.add("AND NYU_UTK_NO = ?", depoDetail.getAcceptNo());
            // The cash-date key comes from the slip header's SWK_DEN_DATE, not from the detail, so
            // the two must agree for a row to match.
            s.add("AND NYU_KANJYO_DATE = ?", slip.getHeader().getSWK_DEN_DATE());
            // intValue() requires the detail's row number to be set.
            s.add("AND NYU_GYO_NO = ?", depoDetail.getRowNo().intValue());

            DBUtil.execute(conn, s);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }
}
