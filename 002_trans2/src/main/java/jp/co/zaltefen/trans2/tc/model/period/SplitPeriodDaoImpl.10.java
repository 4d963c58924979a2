package jp.co.zaltefen.trans2.tc.model.period;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.DetailType;
import jp.co.zaltefen.trans2.tc.model.settlement.EstimateHeader;

// Builds the SQL that sets the carry-over fiscal year and month of each detail table for split
// periods, and locks and unlocks estimate headers.
public class SplitPeriodDaoImpl extends TModel implements SplitPeriodDao {

    /**
     * Builds the UPDATE of the hire details.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateHireSQL(List<SplitPeriod> splitPeriodList, SplitPeriodCondition splitPeriodCondition) {

        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> tempList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            // Only hire entries are used. A null detailType here throws NullPointerException.
            if (entity.detailType.intValue() == DetailType.HIRE.value) {
                tempList.add(entity);
            }
        }

        // The UPDATE is built only when some entry matched. Otherwise the SQL of an empty creator
        // is returned and no empty filter is ever produced.
        if (tempList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(tempList, DetailType.HIRE.value);

            sql.add(" UPDATE TC_DTL_HIRE SET ");
            // Every matched row gets the same year and month. A null fiscal year or month throws
            // NullPointerException on intValue().
            sql.add("  HIRE_KURI_NENDO = ?", splitPeriodCondition.getFiscalYear().intValue());
            sql.add(" ,HIRE_KURI_TUKIDO = ?", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
            sql.add(" ,PRG_ID = ?", getProgramCode());
            sql.add(" ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the UPDATE of the off-hire details.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateOffHireSQL(List<SplitPeriod> splitPeriodList, SplitPeriodCondition splitPeriodCondition) {

        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> tempList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            if (entity.detailType.intValue() == DetailType.OFF_HIRE.value) {
                tempList.add(entity);
            }
        }

        if (tempList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(tempList, DetailType.OFF_HIRE.value);

            sql.add(" UPDATE TC_DTL_OFF_HIRE SET ");
            sql.add("  OFF_HIRE_KURI_NENDO = ? ", splitPeriodCondition.getFiscalYear().intValue());
            sql.add(" ,OFF_HIRE_KURI_TUKIDO = ? ", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
            sql.add(" ,PRG_ID = ?", getProgramCode());
            sql.add(" ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the UPDATE of the commission details.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateCommissionSQL(List<SplitPeriod> splitPeriodList, SplitPeriodCondition splitPeriodCondition) {

        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> tempList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            if (entity.detailType.intValue() == DetailType.COMMISSION.value) {
                tempList.add(entity);
            }
        }

        if (tempList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(tempList, DetailType.COMMISSION.value);
            sql.add(" UPDATE TC_DTL_CMMN SET ");
            sql.add("  CMMN_KURI_NENDO = ? ", splitPeriodCondition.getFiscalYear().intValue());
            sql.add(" ,CMMN_KURI_TUKIDO = ? ", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
            sql.add(" ,PRG_ID = ?", getProgramCode());
            sql.add(" ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the UPDATE of the brokerage details.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateBrokerageSQL(List<SplitPeriod> splitPeriodList, SplitPeriodCondition splitPeriodCondition) {

        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> periodList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            if (entity.detailType.intValue() == DetailType.BROKERAGE.value) {
                periodList.add(entity);
            }
        }

        if (periodList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(periodList, DetailType.BROKERAGE.value);
            sql.add(" UPDATE TC_DTL_BROKERAGE SET ");
            sql.add("  BROKERAGE_KURI_NENDO = ? ", splitPeriodCondition.getFiscalYear().intValue());
            sql.add(" ,BROKERAGE_KURI_TUKIDO = ? ", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
            sql.add(" ,PRG_ID = ?", getProgramCode());
            sql.add(" ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the UPDATE of the hire adjustment on the header.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateAdjustmentSQL(List<SplitPeriod> splitPeriodList,
        SplitPeriodCondition splitPeriodCondition) {

        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> periodList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            if (entity.detailType.intValue() == DetailType.HIRE_ADJUSTMENT.value) {
                periodList.add(entity);
            }
        }

        if (periodList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(periodList, DetailType.HIRE_ADJUSTMENT.value);
            // The hire adjustment carry-over lives on the header, not on a detail table, so this
            // filter has no DTL_NO.
            sql.add(" UPDATE TC_HDR SET ");
            sql.add("  HIRE_ADJ_KURI_NENDO = ? ", splitPeriodCondition.getFiscalYear().intValue());
            sql.add(" ,HIRE_ADJ_KURI_TUKIDO = ? ", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
            sql.add(" ,PRG_ID = ?", getProgramCode());
            sql.add(" ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the UPDATE of the other details.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateOthersSQL(List<SplitPeriod> splitPeriodList, SplitPeriodCondition splitPeriodCondition) {

        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> periodList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            if (entity.detailType.intValue() == DetailType.OTHERS.value) {
                periodList.add(entity);
            }
        }

        if (periodList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(periodList, DetailType.OTHERS.value);
            sql.add(" UPDATE TC_DTL_OTHERS SET ");
            sql.add(" \t OTHERS_KURI_NENDO = ? ", splitPeriodCondition.getFiscalYear().intValue());
            sql.add("\t,OTHERS_KURI_TUKIDO = ? ", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS("   ,UPD_DATE = ?", getNow());
            sql.add("   ,PRG_ID = ?", getProgramCode());
            sql.add("   ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the UPDATE of the bunker details.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateBunkerSQL(List<SplitPeriod> splitPeriodList, SplitPeriodCondition splitPeriodCondition) {

        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> periodList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            if (entity.detailType.intValue() == DetailType.BUNKER.value) {
                periodList.add(entity);
            }
        }

        if (periodList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(periodList, DetailType.BUNKER.value);
            sql.add(" UPDATE TC_DTL_BUNKER SET ");
            sql.add(" \t BUNKER_KURI_NENDO = ? ", splitPeriodCondition.getFiscalYear().intValue());
            sql.add("\t,BUNKER_KURI_TUKIDO = ? ", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS("   ,UPD_DATE = ?", getNow());
            sql.add("   ,PRG_ID = ?", getProgramCode());
            sql.add("   ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the WHERE filter of an UPDATE by company, voucher and, except for hire adjustments,
     * detail number. Duplicate keys are skipped.
     * 
     * @param splitPeriodList
     * @param detailType
     * @return SQL
     */
    protected String makeUpdateSlipNoFilterSQL(List<SplitPeriod> splitPeriodList, int detailType) {

        SQLCreator sql = new SQLCreator();
        sql.add(" ( ");

        Set<String> slipList = new LinkedHashSet<String>();
        int i = 0;
        for (SplitPeriod entity : splitPeriodList) {
            String key = "";
            // Hire adjustments are written to TC_HDR, which is matched by company and voucher
            // only, so several adjustment entries of one voucher collapse into a single term.
            if (detailType != DetailType.HIRE_ADJUSTMENT.value) {
                key = entity.getKaiCode() + "<>" + entity.getVoucherNo() + "<>" + entity.getDtlNo();
            } else {
                key = entity.getKaiCode() + "<>" + entity.getVoucherNo();
            }

            // The "<>" separator keeps the parts of the key apart; for example, company "A",
            // voucher "12" and detail 3 give "A<>12<>3". A repeated key is skipped so each row
            // appears once in the OR list, and the LinkedHashSet keeps the terms in input order.
            if (slipList.contains(key)) {
                continue;
            }

            slipList.add(key);

            String where = "KAI_CODE = " + SQLUtil.getParam(entity.getKaiCode());
            where += " AND VOUCHER_NO = " + SQLUtil.getParam(entity.getVoucherNo());
            if (detailType != DetailType.HIRE_ADJUSTMENT.value) {
                where += " AND DTL_NO = " + entity.getDtlNo();
            }

            // The first term has no OR prefix, so two keys give "( (a) OR (b) )". An empty list
            // yields only the parentheses, which is not a usable WHERE, so callers build this
            // filter only when at least one entry matched.
            sql.add((i == 0 ? "      " : "   OR ") + "(" + where + ")");
            i++;

        }

        sql.add(" ) ");

        return sql.toSQL();
    }

    @Override
    public void lock(List<EstimateHeader> slipList) throws TException {

        // Refuse when any header is already locked
        for (EstimateHeader hdr : slipList) {
            // The check runs on the headers passed in, before any connection is opened. So one
            // locked header stops the whole batch with W00123 and nothing is written.
            if (hdr.getShrKbn() == 1) {
                throw new TException("W00123");
            }
        }

        Connection conn = DBUtil.getConnection();

        try {

            // With an empty list, a connection is still opened and closed, but no statement runs.
            if (slipList.size() > 0) {

                SQLCreator sql = new SQLCreator();

                sql.add(" UPDATE TC_HDR ");
                sql.add(" SET    SHR_KBN = 1");
                // The program code is stamped with the lock so that unlockAll can release every
                // lock taken by one program.
                sql.add("       ,PRG_ID =  ? ", getProgramCode());
                sql.add("       ,USR_ID = ? ", getUserCode());
                sql.add(" WHERE " + makeSelectSlipNoFilterCalcSQL(slipList));

                DBUtil.execute(conn, sql.toSQL());
            }

        } catch (TException e) {
            // A TException is rethrown as is, so it is not wrapped twice. Any other failure is
            // wrapped.
            throw e;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            // The connection is closed on every path, including after a failed update.
            DBUtil.close(conn);
        }

    }

    @Override
    public void unlockAll(String companyCode, String programCode) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add(" UPDATE TC_HDR SET   ");
            sql.add("\t     SHR_KBN  = 0 ");
            sql.add("  WHERE KAI_CODE = ? ", companyCode);
            // Only locks in this company stamped with this program code are released. Locks held
            // under other programs stay in place.
            sql.add("    AND PRG_ID   = ? ", programCode);
            sql.add("    AND SHR_KBN  = 1 ");

            DBUtil.execute(conn, sql.toSQL());

        } catch (TException e) {
            throw e;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    @Override
    public void unlock(String companyCode, String slipNo) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add(" UPDATE TC_HDR SET   ");
            sql.add("\t     SHR_KBN  = 0 ");
            sql.add("  WHERE KAI_CODE = ? ", companyCode);
            sql.add("    AND VOUCHER_NO = ? ", slipNo);
            // The SHR_KBN = 1 condition makes unlocking a voucher that is already unlocked a
            // no-op.
            sql.add("    AND SHR_KBN  = 1 ");

            DBUtil.execute(conn, sql);

        } catch (TException e) {
            throw e;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }
}
