package jp.co.zaltefen.trans2.tc.model.settlement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.TCDeliveryDivision;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BUNKER;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;

/**
 * 精算伝票DAO実装クラス
 */
public class SettlementSlipDaoImpl extends TModel implements SettlementSlipDao {

    @Override
    public void insertTC_DTL_BUNKER(List<TC_DTL_BUNKER> list) throws TException {

        // One connection is shared by every insert and contract-link update in this call. An empty
        // list opens and closes it without running any statement.
        Connection conn = DBUtil.getConnection();

        try {

            SQLCreator sql = null;

            // Each row is inserted and then, if it carries a contract bunker, linked before the
            // next row is handled. A failure part-way stops the loop and is rethrown as
            // TException.
            for (TC_DTL_BUNKER bean : list) {
                sql = new SQLCreator();

                sql.add(" INSERT INTO TC_DTL_BUNKER ( ");
                sql.add("   KAI_CODE ");
                sql.add(" , VOUCHER_DATE ");
                sql.add(" , VOUCHER_NO ");
                sql.add(" , DTL_NO ");
                sql.add(" , K_KAI_CODE ");
                sql.add(" , ITEM_CODE ");
                sql.add(" , KMK_CODE ");
                sql.add(" , HKM_CODE ");
                sql.add(" , UKM_CODE ");
                sql.add(" , REGISTER_OUT_CODE ");
                sql.add(" , REMARKS ");
                sql.add(" , BUNKER_DR ");
                sql.add(" , BUNKER_CR ");
                sql.add(" , TAX_CODE ");
                sql.add(" , TAX_CALC_KBN ");
                sql.add(" , BUNKER_DR_TAX ");
                sql.add(" , BUNKER_CR_TAX ");
                sql.add(" , BUNKER_EX_RATE ");
                sql.add(" , BUNKER_DR_J ");
                sql.add(" , BUNKER_CR_J ");
                sql.add(" , BUNKER_DR_TAX_J ");
                sql.add(" , BUNKER_CR_TAX_J ");
                sql.add(" , KNR_CODE_1 ");
                sql.add(" , KNR_CODE_2 ");
                sql.add(" , KNR_CODE_3 ");
                sql.add(" , KNR_CODE_4 ");
                sql.add(" , KNR_CODE_5 ");
                sql.add(" , KNR_CODE_6 ");
                sql.add(" , HM_1 ");
                sql.add(" , HM_2 ");
                sql.add(" , HM_3 ");
                sql.add(" , TRI_CODE ");
                sql.add(" , VESSEL_CODE ");
                sql.add(" , ORG_MEI_SYU ");
                sql.add(" , ORG_DTL_NO ");
                sql.add(" , INP_DATE ");
                sql.add(" , UPD_DATE ");
                sql.add(" , PRG_ID ");
                sql.add(" , USR_ID ");
                sql.add(" , R_KAI_CODE ");
                sql.add(" , R_VOUCHER_DATE ");
                sql.add(" , R_VOUCHER_NO ");
                sql.add(" , R_BUNKER_SEQ ");
                sql.add(" , CTRT_DIVISION ");
                sql.add(" , CTRT_BUNKER_TYPE ");
                sql.add(" , CTRT_BUNKER_SEQ ");
                sql.add(" ) VALUES ( ");

                // The placeholders must stay in the same order as the column list above. Adding or
                // moving a column means moving its value to the same position here.
                sql.add("   ? ", bean.getKAI_CODE());
                sql.add(" , ? ", bean.getVOUCHER_DATE());
                sql.add(" , ? ", bean.getVOUCHER_NO());
                sql.add(" , ? ", bean.getDTL_NO());
                sql.add(" , ? ", bean.getK_KAI_CODE());
                sql.add(" , ? ", bean.getITEM_CODE());
                sql.add(" , ? ", bean.getKMK_CODE());
                sql.add(" , ? ", bean.getHKM_CODE());
                sql.add(" , ? ", bean.getUKM_CODE());
                sql.add(" , ? ", bean.getREGISTER_OUT_CODE());
                sql.add(" , ? ", bean.getREMARKS());
                sql.add(" , ? ", bean.getBUNKER_DR());
                sql.add(" , ? ", bean.getBUNKER_CR());
                sql.add(" , ? ", bean.getTAX_CODE());
                sql.add(" , ? ", bean.getTAX_CALC_KBN());
                sql.add(" , ? ", bean.getBUNKER_DR_TAX());
                sql.add(" , ? ", bean.getBUNKER_CR_TAX());
                sql.add(" , ? ", bean.getBUNKER_EX_RATE());
                sql.add(" , ? ", bean.getBUNKER_DR_J());
                sql.add(" , ? ", bean.getBUNKER_CR_J());
                sql.add(" , ? ", bean.getBUNKER_DR_TAX_J());
                sql.add(" , ? ", bean.getBUNKER_CR_TAX_J());
                sql.add(" , ? ", bean.getKNR_CODE_1());
                sql.add(" , ? ", bean.getKNR_CODE_2());
                sql.add(" , ? ", bean.getKNR_CODE_3());
                sql.add(" , ? ", bean.getKNR_CODE_4());
                sql.add(" , ? ", bean.getKNR_CODE_5());
                sql.add(" , ? ", bean.getKNR_CODE_6());
                sql.add(" , ? ", bean.getHM_1());
                sql.add(" , ? ", bean.getHM_2());
                sql.add(" , ? ", bean.getHM_3());
                sql.add(" , ? ", bean.getTRI_CODE());
                sql.add(" , ? ", bean.getVESSEL_CODE());
                sql.add(" , ? ", bean.getORG_MEI_SYU());
                sql.add(" , ? ", bean.getORG_DTL_NO());
                sql.add(" , ? ", bean.getINP_DATE());
                sql.add(" , ? ", bean.getUPD_DATE());
                // PRG_ID and USR_ID come from the running program and user, not from the bean.
                sql.add(" , ? ", getProgramCode());
                sql.add(" , ? ", getUserCode());
                sql.add(" , ? ", bean.getR_KAI_CODE());
                sql.add(" , ? ", bean.getR_VOUCHER_DATE());
                sql.add(" , ? ", bean.getR_VOUCHER_NO());
                sql.add(" , ? ", bean.getR_BUNKER_SEQ());
                sql.add(" , ? ", bean.getCTRT_DIVISION());
                sql.add(" , ? ", bean.getCTRT_BUNKER_TYPE());
                sql.add(" , ? ", bean.getCTRT_BUNKER_SEQ());
                sql.add(" ) ");

                DBUtil.execute(conn, sql);

                // The contract link is updated only when the row holds a contract bunker with a
                // company code set. Rows without one are inserted and nothing else.
                if (bean.getCtrtBunkerBean() != null && !Util.isNullOrEmpty(bean.getCtrtBunkerBean().getKAI_CODE())) {
                    TC_CTRT_BUNKER dtl = bean.getCtrtBunkerBean();

                    TCContractManager manager = (TCContractManager) getComponent(TCContractManager.class);

                    TcContractSearchCondition condition = new TcContractSearchCondition();
                    condition.setKaiCode(dtl.getKAI_CODE());
                    condition.setCompanyCode(dtl.getCMP_CODE());
                    condition.setVesselCode(dtl.getVSL_CODE());
                    condition.setCustomerCode(dtl.getTRI_CODE());
                    condition.setContractNo(dtl.getCNT_NO());
                    condition.setContractType(dtl.getCNT_TYPE());

                    // A BOD division stores this voucher as the BOD slip number. Every other
                    // division value stores it as the BOR slip number.
                    if (TCDeliveryDivision.BOD.value == dtl.getDIVISION()) {
                        condition.setBodSlipNo(bean.getVOUCHER_NO());
                    } else {
                        condition.setBorSlipNo(bean.getVOUCHER_NO());
                    }

                    manager.updateLinkedBunker(condition, bean.getVOUCHER_NO(), bean.getVOUCHER_DATE());
                }

            }
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * ロック処理を行う
     *
     * @param condition
     * @throws TException
     */
    @Override
    public void lockTcInvoice(SettlementSlipCondition condition) throws TException {

        // isLock runs before the connection is taken and before SHR_KBN is set.
        isLock(condition);

        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add(" UPDATE TC_HDR ");
            // Setting SHR_KBN to 1 also records the program and user. unlockTcInvoice matches on
            // these, so only the same program and user can clear this lock.
            sql.add(" SET     SHR_KBN = ? ", 1);
            sql.add("        ,PRG_ID  = ? ", getProgramCode());
            sql.add("        ,USR_ID  = ? ", getUserCode());
            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND   KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND   VOUCHER_NO = ? ", condition.getVoucherNo());

            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * ロック解除処理を行う
     *
     * @param condition
     * @throws TException
     */
    @Override
    public void unlockTcInvoice(SettlementSlipCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add(" UPDATE TC_HDR ");
            sql.add(" SET     SHR_KBN = ? ", 0);
            // Only rows locked by the current program and user match. Rows locked by others are
            // left unchanged.
            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND   KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND   PRG_ID     = ? ", getProgramCode());
            sql.add(" AND   USR_ID     = ? ", getUserCode());

            // With no voucher number, every header this program and user hold for the company is
            // unlocked, not just one.
            if (!Util.isNullOrEmpty(condition.getVoucherNo())) {
                sql.add(" AND   VOUCHER_NO = ? ", condition.getVoucherNo());
            }

            // There is no catch here, so whatever DBUtil.execute throws reaches the caller
            // unwrapped.
            DBUtil.execute(conn, sql);
        } finally {
            DBUtil.close(conn);
        }
    }

    @Override
    public SettlementSlip get(SettlementSlipCondition condition, boolean isModify) throws TException {
        SettlementSlip bean = new SettlementSlip();

        TC_HDR hdr = getTC_HDR(condition);

        // A missing header returns null, and no detail lists are loaded.
        if (hdr == null) {
            return null;
        }

        bean.setHeader(hdr);

        // The GMT flag is written into the caller's condition from the header's base time
        // division. It has to be set before the detail lists below are read with that condition.
        condition.setGmt(TimeCountIn.GMT.code == hdr.getBASE_TIME_KBN());

        bean.setHireList(getTC_DTL_HIRE(condition));
        bean.setOffHireList(getTC_DTL_OFF_HIRE(condition));
        bean.setCmmnList(getTC_DTL_CMMN(condition));
        bean.setBrokerageList(getTC_DTL_BROKERAGE(condition));
        bean.setOthersList(getTC_DTL_OTHERS(condition));
        bean.setBunkerList(getTC_DTL_BUNKER(condition));

        return bean;
    }

    @Override
    public List<TC_DTL_BUNKER> getTC_DTL_BUNKER(SettlementSlipCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();

        List<TC_DTL_BUNKER> list = new ArrayList<TC_DTL_BUNKER>();

        try {

            SQLCreator sql = new SQLCreator();

            sql.add("SELECT ");
            sql.add("   dtl.* ");
            sql.add(" , itm.ITEM_NAME_S   AS ITEM_NAME ");
            sql.add(" , kmk.KMK_NAME_S    AS KMK_NAME ");
            sql.add(" , hmk.HKM_NAME_S    AS HKM_NAME ");
            sql.add(" , umk.UKM_NAME_S    AS UKM_NAME ");
            sql.add(" , tri.TRI_NAME_S    AS TRI_NAME ");
            sql.add(" , vsl.VESSEL_NAME_S AS VESSEL_NAME ");
            // A contract whose delivery slip number is this voucher takes priority. The contract
            // matched on its redelivery slip number is used only when no delivery match exists.
            sql.add(" , CASE WHEN del.DEL_DEN_NO IS NULL THEN rel.KAI_CODE ELSE del.KAI_CODE END AS CTRT_KAI_CODE ");
            sql.add(" , CASE WHEN del.DEL_DEN_NO IS NULL THEN rel.CMP_CODE ELSE del.CMP_CODE END AS CTRT_CMP_CODE ");
            sql.add(" , CASE WHEN del.DEL_DEN_NO IS NULL THEN rel.VSL_CODE ELSE del.VSL_CODE END AS CTRT_VSL_CODE ");
            sql.add(" , CASE WHEN del.DEL_DEN_NO IS NULL THEN rel.TRI_CODE ELSE del.TRI_CODE END AS CTRT_TRI_CODE ");
            sql.add(" , CASE WHEN del.DEL_DEN_NO IS NULL THEN rel.CNT_NO ELSE del.CNT_NO END     AS CTRT_CNT_NO ");
            sql.add(" , CASE WHEN del.DEL_DEN_NO IS NULL THEN rel.CNT_TYPE ELSE del.CNT_TYPE END AS CTRT_CNT_TYPE ");
            sql.add(" FROM TC_DTL_BUNKER dtl ");
            // The header join also matches VOUCHER_DATE, but the WHERE clause below filters
            // details only by company and voucher number.
            sql.add(" LEFT JOIN TC_HDR hdr ");
            sql.add("   ON hdr.KAI_CODE     = dtl.KAI_CODE ");
            sql.add("  AND hdr.VOUCHER_NO   = dtl.VOUCHER_NO ");
            sql.add("  AND hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
            sql.add(" LEFT JOIN TC_CTRT_HDR del ");
            sql.add("   ON del.KAI_CODE     = hdr.KAI_CODE ");
            sql.add("  AND del.CMP_CODE     = hdr.COMPANY_CODE ");
            sql.add("  AND del.VSL_CODE     = hdr.VESSEL_CODE ");
            sql.add("  AND del.TRI_CODE     = hdr.CHARTERER_CODE ");
            sql.add("  AND del.CNT_TYPE     = hdr.BR_KBN ");
            sql.add("  AND del.DEL_DEN_NO   = hdr.VOUCHER_NO ");
            sql.add(" LEFT JOIN TC_CTRT_HDR rel ");
            sql.add("   ON rel.KAI_CODE     = hdr.KAI_CODE ");
            sql.add("  AND rel.CMP_CODE     = hdr.COMPANY_CODE ");
            sql.add("  AND rel.VSL_CODE     = hdr.VESSEL_CODE ");
            sql.add("  AND rel.TRI_CODE     = hdr.CHARTERER_CODE ");
            sql.add("  AND rel.CNT_TYPE     = hdr.BR_KBN ");
            sql.add("  AND rel.REDEL_DEN_NO = hdr.VOUCHER_NO ");
            sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
            sql.add("   ON vsl.KAI_CODE    = dtl.KAI_CODE ");
            sql.add("  AND vsl.VESSEL_CODE = dtl.VESSEL_CODE ");
            sql.add(" LEFT JOIN TC_ITEM_MST itm");
            sql.add("   ON itm.KAI_CODE  = dtl.KAI_CODE ");
            sql.add("  AND itm.ITEM_CODE = dtl.ITEM_CODE ");
            sql.add(" LEFT JOIN TRI_MST tri");
            sql.add("   ON tri.KAI_CODE = dtl.KAI_CODE ");
            sql.add("  AND tri.TRI_CODE = dtl.TRI_CODE ");
            sql.add(" LEFT JOIN KMK_MST kmk");
            sql.add("   ON dtl.KAI_CODE = kmk.KAI_CODE ");
            sql.add("  AND dtl.KMK_CODE = kmk.KMK_CODE ");
            sql.add(" LEFT JOIN HKM_MST hmk");
            sql.add("  ON dtl.KAI_CODE = hmk.KAI_CODE ");
            sql.add("  AND dtl.KMK_CODE = hmk.KMK_CODE ");
            sql.add("  AND dtl.HKM_CODE = hmk.HKM_CODE ");
            sql.add(" LEFT JOIN UKM_MST umk");
            sql.add("   ON dtl.KAI_CODE = umk.KAI_CODE ");
            sql.add("  AND dtl.KMK_CODE = umk.KMK_CODE ");
            sql.add("  AND dtl.HKM_CODE = umk.HKM_CODE ");
            sql.add("  AND dtl.UKM_CODE = umk.UKM_CODE ");
            sql.add(" WHERE 1 = 1 ");

            sql.add(" AND   dtl.KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND   dtl.VOUCHER_NO = ? ", condition.getVoucherNo());
            // Rows come back in DTL_NO order.
            sql.add(" ORDER BY  dtl.DTL_NO ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            while (rs.next()) {
                list.add(mappingTC_DTL_BUNKER(rs));
            }

            // The result set and statement are closed before the per-row lookups below run on the
            // same connection.
            DBUtil.close(rs);
            DBUtil.close(statement);

            if (list != null && !list.isEmpty()) {

                for (TC_DTL_BUNKER bean : list) {

                    // The mapped contract bunker is replaced with the full contract record only
                    // when its BUNKER_TYPE is set.
                    if (!Util.isNullOrEmpty(bean.getCtrtBunkerBean().getBUNKER_TYPE())) {
                        bean.setCtrtBunkerBean(getTcContractBunker(bean.getCtrtBunkerBean()));
                    }

                    // The off-hire bunker is loaded only for rows that reference another voucher
                    // through R_VOUCHER_NO.
                    if (!Util.isNullOrEmpty(bean.getR_VOUCHER_NO())) {
                        bean.setOffHireBunkerBean(getOffHireBunker(bean.getOffHireBunkerBean()));
                    }

                }
            }

            return list;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }
}
