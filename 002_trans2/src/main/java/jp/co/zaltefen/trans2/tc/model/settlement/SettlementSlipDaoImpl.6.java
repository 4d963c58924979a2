package jp.co.zaltefen.trans2.tc.model.settlement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractDao;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;

/**
 * Loads settlement slip headers and details, and joins the vessel name and the referenced off-hire
 * or contract data onto them.
 */
public class SettlementSlipDaoImpl extends TModel implements SettlementSlipDao {
    
    /**
     * Maps one row of a commission detail query to a bean, including the off-hire loss reference
     * columns prefixed with R_.
     */
    protected TC_DTL_CMMN mappingTC_DTL_CMMN(ResultSet rs) throws SQLException {
        
        TC_DTL_CMMN bean = createTC_DTL_CMMN();
        
        bean.setKAI_CODE(rs.getString("KAI_CODE"));
        bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
        bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
        bean.setDTL_NO(rs.getInt("DTL_NO"));
        bean.setCMMN_FROM(rs.getTimestamp("CMMN_FROM"));
        bean.setCMMN_TO(rs.getTimestamp("CMMN_TO"));
        bean.setHIRE_TOTAL(rs.getBigDecimal("HIRE_TOTAL"));
        bean.setFACTOR(rs.getBigDecimal("FACTOR"));
        bean.setCALC_KBN(rs.getInt("CALC_KBN"));
        bean.setCMMN_DR(rs.getBigDecimal("CMMN_DR"));
        bean.setCMMN_CR(rs.getBigDecimal("CMMN_CR"));
        bean.setCMMN_EX_RATE(rs.getBigDecimal("CMMN_EX_RATE"));
        bean.setCMMN_DR_J(rs.getBigDecimal("CMMN_DR_J"));
        bean.setCMMN_CR_J(rs.getBigDecimal("CMMN_CR_J"));
        bean.setCMMN_REMARKS(rs.getString("CMMN_REMARKS"));
        bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
        bean.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
        bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
        bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
        bean.setPRG_ID(rs.getString("PRG_ID"));
        bean.setUSR_ID(rs.getString("USR_ID"));
        bean.setORG_MEI_SYU(rs.getInt("ORG_MEI_SYU"));
        bean.setORG_DTL_NO(rs.getInt("ORG_DTL_NO"));
        bean.setCOMCVE_KBN(rs.getInt("COMCVE_KBN"));
        bean.setITEM_CODE(rs.getString("ITEM_CODE"));
        bean.setTAX_CODE(rs.getString("TAX_CODE"));
        bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
        bean.setCMMN_DR_TAX(rs.getBigDecimal("CMMN_DR_TAX"));
        bean.setCMMN_CR_TAX(rs.getBigDecimal("CMMN_CR_TAX"));
        bean.setCMMN_DR_TAX_J(rs.getBigDecimal("CMMN_DR_TAX_J"));
        bean.setCMMN_CR_TAX_J(rs.getBigDecimal("CMMN_CR_TAX_J"));
        bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
        bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
        bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
        bean.setKNR_CODE_4(rs.getString("KNR_CODE_4"));
        bean.setKNR_CODE_5(rs.getString("KNR_CODE_5"));
        bean.setKNR_CODE_6(rs.getString("KNR_CODE_6"));
        
        // Off-hire loss reference; stays empty when no reference is set
        TC_OFF_HIRE_LOSS dtl = createTC_OFF_HIRE_LOSS();
        // Only the company code is tested, so the other R_ columns are read only when it is
        // present.
        if (!Util.isNullOrEmpty(rs.getString("R_KAI_CODE"))) {
            dtl.setKAI_CODE(rs.getString("R_KAI_CODE"));
            dtl.setVOUCHER_DATE(rs.getDate("R_VOUCHER_DATE"));
            dtl.setVOUCHER_NO(rs.getString("R_VOUCHER_NO"));
            dtl.setDTL_SEQUENCE(rs.getInt("R_LOSS_SEQ"));
        }
        // The loss bean is always attached, never null, so callers must test its KAI_CODE rather
        // than the bean itself.
        bean.setOffHireLossBean(dtl);
        
        return bean;
    }

    /**
     * 明細(OFF_HIRE)の取得
     */
    @Override
    public List<TC_DTL_OFF_HIRE> getTC_DTL_OFF_HIRE(SettlementSlipCondition condition) throws TException {
        
        Connection conn = DBUtil.getConnection();
        List<TC_DTL_OFF_HIRE> list = new ArrayList<TC_DTL_OFF_HIRE>();
        
        try {
            SQLCreator sql = new SQLCreator();
            sql.add("SELECT ");
            sql.add(" \tdtl.*, ");
            // The OFF_ aliases keep these columns apart from the same-named columns that dtl.*
            // returns.
            sql.add(" \toff.KAI_CODE      AS OFF_KAI_CODE, ");
            sql.add(" \toff.VOUCHER_DATE  AS OFF_VOUCHER_DATE, ");
            sql.add(" \toff.VOUCHER_NO    AS OFF_VOUCHER_NO, ");
            sql.add(" \tvsl.VESSEL_NAME_S AS VESSEL_NAME ");
            sql.add("FROM TC_DTL_OFF_HIRE dtl ");
            // The off-hire record points back at the detail through its R_ keys, so a detail has
            // one row per referencing record and appears twice if two records reference it.
            sql.add(" LEFT JOIN TC_OFF_HIRE off ");
            sql.add("   ON off.R_KAI_CODE     = dtl.KAI_CODE ");
            sql.add("  AND off.R_VOUCHER_DATE = dtl.VOUCHER_DATE");
            sql.add("  AND off.R_VOUCHER_NO   = dtl.VOUCHER_NO");
            sql.add("  AND off.R_DTL_NO       = dtl.DTL_NO");
            sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
            sql.add("   ON dtl.VESSEL_CODE = vsl.VESSEL_CODE");
            sql.add("  AND dtl.KAI_CODE    = vsl.KAI_CODE ");
            sql.add(" WHERE 1 = 1 ");
            // Both values are bound as parameters; only the company code and voucher number select
            // the rows, and the voucher date is not used.
            sql.add(" AND   dtl.KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND   dtl.VOUCHER_NO = ? ", condition.getVoucherNo());
            // Sorting by DTL_NO makes the list order follow the detail numbering.
            sql.add(" ORDER BY  dtl.DTL_NO ");
            
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            while (rs.next()) {
                list.add(mappingTC_DTL_OFF_HIRE(rs));
            }
            // The result set and statement are closed before the follow-up lookups, so only the
            // connection is still open during the loop.
            DBUtil.close(rs);
            DBUtil.close(statement);
            
            // Replace each referenced off-hire key with the full off-hire record
            for (TC_DTL_OFF_HIRE off : list) {
                TcOffHireManager manager = (TcOffHireManager)getComponent(TcOffHireManager.class);
                // Details whose join found no off-hire record have no bean, because the mapper
                // sets it only when OFF_KAI_CODE is present, and they are skipped.
                if (off.getOffHireBean() == null || Util.isNullOrEmpty(off.getOffHireBean().getKAI_CODE())) {
                    continue;
                }
                SettlementSlipCondition param = new SettlementSlipCondition();
                param.setCompanyCode(off.getOffHireBean().getKAI_CODE());
                // The lookup is keyed by company code and voucher number only; the voucher date
                // read from the join is not passed.
                param.setOFF_HIRE_NO(off.getOffHireBean().getVOUCHER_NO());
                // Whatever the manager returns replaces the key-only bean that the mapper built.
                off.setOffHireBean(manager.get(param));
            }

            return list;

        } catch (Exception e) {
            // Any failure, including one from the follow-up lookups, is rethrown as TException,
            // and the finally block still closes the connection.
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Maps one off-hire detail row; a key-only off-hire bean is attached only when the left join
     * matched.
     */
    protected TC_DTL_OFF_HIRE mappingTC_DTL_OFF_HIRE(ResultSet rs) throws SQLException {
        
        TC_DTL_OFF_HIRE bean = createTC_DTL_OFF_HIRE();
        
        bean.setKAI_CODE(rs.getString("KAI_CODE"));
        bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
        bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
        bean.setDTL_NO(rs.getInt("DTL_NO"));
        bean.setOFF_HIRE_FROM(rs.getTimestamp("OFF_HIRE_FROM"));
        bean.setOFF_HIRE_TO(rs.getTimestamp("OFF_HIRE_TO"));
        bean.setOFF_HIRE_RATE(rs.getBigDecimal("OFF_HIRE_RATE"));
        bean.setOFF_HIRE_DAYS(rs.getBigDecimal("OFF_HIRE_DAYS"));
        bean.setOFF_HIRE_DR(rs.getBigDecimal("OFF_HIRE_DR"));
        bean.setOFF_HIRE_CR(rs.getBigDecimal("OFF_HIRE_CR"));
        bean.setOFF_HIRE_EX_RATE(rs.getBigDecimal("OFF_HIRE_EX_RATE"));
        bean.setOFF_HIRE_DR_J(rs.getBigDecimal("OFF_HIRE_DR_J"));
        bean.setOFF_HIRE_CR_J(rs.getBigDecimal("OFF_HIRE_CR_J"));
        bean.setOFF_HIRE_REMARKS(rs.getString("OFF_HIRE_REMARKS"));
        bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
        bean.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
        bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
        bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
        bean.setPRG_ID(rs.getString("PRG_ID"));
        bean.setUSR_ID(rs.getString("USR_ID"));
        bean.setITEM_CODE(rs.getString("ITEM_CODE"));
        bean.setTAX_CODE(rs.getString("TAX_CODE"));
        bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
        bean.setOFF_HIRE_DR_TAX(rs.getBigDecimal("OFF_HIRE_DR_TAX"));
        bean.setOFF_HIRE_CR_TAX(rs.getBigDecimal("OFF_HIRE_CR_TAX"));
        bean.setOFF_HIRE_DR_TAX_J(rs.getBigDecimal("OFF_HIRE_DR_TAX_J"));
        bean.setOFF_HIRE_CR_TAX_J(rs.getBigDecimal("OFF_HIRE_CR_TAX_J"));
        bean.setR_KAI_CODE(rs.getString("R_KAI_CODE"));
        // R_VOUCHER_DATE is read as a timestamp, unlike the VOUCHER_DATE columns, which are read
        // as dates.
        bean.setR_VOUCHER_DATE(rs.getTimestamp("R_VOUCHER_DATE"));
        bean.setR_VOUCHER_NO(rs.getString("R_VOUCHER_NO"));
        bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
        bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
        bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
        bean.setKNR_CODE_4(rs.getString("KNR_CODE_4"));
        bean.setKNR_CODE_5(rs.getString("KNR_CODE_5"));
        bean.setKNR_CODE_6(rs.getString("KNR_CODE_6"));
        if (!Util.isNullOrEmpty(rs.getString("OFF_KAI_CODE"))) {
            TC_OFF_HIRE dtl = createTC_OFF_HIRE();
            dtl.setKAI_CODE(rs.getString("OFF_KAI_CODE"));
            dtl.setVOUCHER_DATE(rs.getDate("OFF_VOUCHER_DATE"));
            dtl.setVOUCHER_NO(rs.getString("OFF_VOUCHER_NO"));
            bean.setOffHireBean(dtl);
        }
        return bean;
    }

    /**
     * 明細(HIRE)の取得
     */
    @Override
    public List<TC_DTL_HIRE> getTC_DTL_HIRE(SettlementSlipCondition condition) throws TException {
        
        Connection conn = DBUtil.getConnection();
        List<TC_DTL_HIRE> list = new ArrayList<TC_DTL_HIRE>();
        
        try {
            SQLCreator sql = new SQLCreator();
            sql.add("SELECT ");
            sql.add("  tdh.* ");
            sql.add(" ,vsl.VESSEL_NAME_S AS VESSEL_NAME ");
            sql.add(" FROM TC_DTL_HIRE tdh ");
            sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
            sql.add("   ON tdh.VESSEL_CODE = vsl.VESSEL_CODE");
            sql.add("  AND tdh.KAI_CODE    = vsl.KAI_CODE ");
            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND   tdh.KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND   tdh.VOUCHER_NO = ? ", condition.getVoucherNo());
            sql.add(" ORDER BY  tdh.DTL_NO ");
            
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            while (rs.next()) {
                list.add(mappingTC_DTL_HIRE(rs));
            }
            DBUtil.close(rs);
            DBUtil.close(statement);
            
            // Attach the first matching contract schedule line to each detail
            for (TC_DTL_HIRE dtl : list) {
                TCContractDao dao = (TCContractDao)getComponent(TCContractDao.class);
                // A value of -1 in either field means the detail has no contract schedule link.
                // getInt returns 0 for SQL NULL, so a NULL column is not skipped here.
                if (dtl.getTC_HIRE_SEQ() == -1 || dtl.getTC_SCHDL_NO() == -1) {
                    continue;
                }
                TcContractSearchCondition param = new TcContractSearchCondition();
                param.setCompanyCode(dtl.getKAI_CODE());
                // The schedule is searched with the detail's own voucher date and number together
                // with its hire sequence and schedule number.
                param.setScheduleDenDate(dtl.getVOUCHER_DATE());
                param.setScheduleDenNo(dtl.getVOUCHER_NO());
                param.setHireSeq(dtl.getTC_HIRE_SEQ());
                param.setScheduleNo(dtl.getTC_SCHDL_NO());
                List<TC_CTRT_SCHEDULE_DTL> scheduleList = dao.getTC_CTRT_SCHEDULE_DTL(param, false);
                if (scheduleList == null || scheduleList.isEmpty()) {
                    continue;
                }
                // Only the first matching schedule line is kept; SCHEDULE stays unset when none
                // matches.
                dtl.setSCHEDULE(scheduleList.get(0));
            }

            return list;

        } catch (Exception e) {
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Maps one hire detail row; TC_HIRE_SEQ and TC_SCHDL_NO carry the contract schedule link used
     * by getTC_DTL_HIRE.
     */
    protected TC_DTL_HIRE mappingTC_DTL_HIRE(ResultSet rs) throws SQLException {
        
        TC_DTL_HIRE bean = createTC_DTL_HIRE();
        
        bean.setKAI_CODE(rs.getString("KAI_CODE"));
        bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
        bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
        bean.setDTL_NO(rs.getInt("DTL_NO"));
        bean.setDTL_TYPE(rs.getInt("DTL_TYPE"));
        bean.setHIRE_FROM(rs.getTimestamp("HIRE_FROM"));
        bean.setHIRE_TO(rs.getTimestamp("HIRE_TO"));
        bean.setHIRE_RATE(rs.getBigDecimal("HIRE_RATE"));
        bean.setHIRE_DAYS(rs.getBigDecimal("HIRE_DAYS"));
        bean.setHIRE_DR(rs.getBigDecimal("HIRE_DR"));
        bean.setHIRE_CR(rs.getBigDecimal("HIRE_CR"));
        bean.setHIRE_EX_RATE(rs.getBigDecimal("HIRE_EX_RATE"));
        bean.setHIRE_DR_J(rs.getBigDecimal("HIRE_DR_J"));
        bean.setHIRE_CR_J(rs.getBigDecimal("HIRE_CR_J"));
        bean.setHIRE_REMARKS(rs.getString("HIRE_REMARKS"));
        bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
        bean.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
        bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
        bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
        bean.setPRG_ID(rs.getString("PRG_ID"));
        bean.setUSR_ID(rs.getString("USR_ID"));
        bean.setITEM_CODE(rs.getString("ITEM_CODE"));
        bean.setTAX_CODE(rs.getString("TAX_CODE"));
        bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
        bean.setHIRE_DR_TAX(rs.getBigDecimal("HIRE_DR_TAX"));
        bean.setHIRE_CR_TAX(rs.getBigDecimal("HIRE_CR_TAX"));
        bean.setHIRE_DR_TAX_J(rs.getBigDecimal("HIRE_DR_TAX_J"));
        bean.setHIRE_CR_TAX_J(rs.getBigDecimal("HIRE_CR_TAX_J"));
        bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
        bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
        bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
        bean.setKNR_CODE_4(rs.getString("KNR_CODE_4"));
        bean.setKNR_CODE_5(rs.getString("KNR_CODE_5"));
        bean.setKNR_CODE_6(rs.getString("KNR_CODE_6"));
        bean.setTC_HIRE_SEQ(rs.getInt("TC_HIRE_SEQ"));
        bean.setTC_SCHDL_NO(rs.getInt("TC_SCHDL_NO"));

        return bean;
    }

    /**
     * ヘッダの取得
     */
    @Override
    public TC_HDR getTC_HDR(SettlementSlipCondition condition) throws TException {
        
        Connection conn = DBUtil.getConnection();
        TC_HDR hdr = null;
        
        try {
            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT ");
            sql.add("   hdr.* ");
            sql.add(" , vsl.VESSEL_NAME_S    AS VESSEL_NAME ");
            // NVL makes DEC_KETA 0 when the currency row is missing, so callers always get a
            // number of decimal places.
            sql.add(" , NVL(cur.DEC_KETA, 0) AS DEC_KETA ");
            sql.add(" , ehdr.VOUCHER_NO      AS E_VOUCHER_NO ");
            sql.add(" , den.SWK_TJK_CODE     AS SWK_TJK_CODE ");
            sql.add(" FROM TC_HDR hdr ");
            // The journal header joined here supplies SWK_TJK_CODE; it is null when no journal
            // exists for this voucher.
            sql.add(" LEFT JOIN AP_SWK_HDR den ");
            sql.add("   ON hdr.KAI_CODE     = den.KAI_CODE ");
            sql.add("  AND hdr.VOUCHER_DATE = den.SWK_DEN_DATE ");
            sql.add("  AND hdr.VOUCHER_NO   = den.SWK_DEN_NO ");
            sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
            sql.add("   ON vsl.KAI_CODE    = hdr.KAI_CODE ");
            sql.add("  AND vsl.VESSEL_CODE = hdr.VESSEL_CODE ");
            sql.add(" LEFT JOIN CUR_MST cur ");
            sql.add("   ON cur.KAI_CODE = hdr.KAI_CODE ");
            sql.add("  AND cur.CUR_CODE = hdr.CUR_CODE ");
            // This self join finds another header whose S_VOUCHER_NO points at this voucher; its
            // number is returned as E_VOUCHER_NO.
            sql.add(" LEFT JOIN TC_HDR ehdr ");
            sql.add("   ON ehdr.KAI_CODE     = hdr.KAI_CODE ");
            sql.add("  AND ehdr.S_VOUCHER_NO = hdr.VOUCHER_NO ");
            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND hdr.KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND hdr.VOUCHER_NO = ? ", condition.getVoucherNo());
            
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            // When several rows match, for example because more than one header points back
            // through S_VOUCHER_NO, the last row read wins; with no rows the result stays null.
            while (rs.next()) {
                hdr = mappingTC_HDR(rs);
            }
            DBUtil.close(rs);
            DBUtil.close(statement);
            
            return hdr;

        } catch (Exception e) {
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }
    }
}
