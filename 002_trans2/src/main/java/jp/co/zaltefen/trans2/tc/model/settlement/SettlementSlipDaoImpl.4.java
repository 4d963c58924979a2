package jp.co.zaltefen.trans2.tc.model.settlement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractDao;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BUNKER;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;

/**
 * Settlement slip DAO implementation.
 */
public class SettlementSlipDaoImpl extends TModel implements SettlementSlipDao {

    /**
     * {@link TC_DTL_BUNKER}にマッピングする。
     * 
     * @param rs
     * @return TC_DTL_BUNKER
     * @throws SQLException
     */
    protected TC_DTL_BUNKER mappingTC_DTL_BUNKER(ResultSet rs) throws SQLException {

        TC_DTL_BUNKER bean = createTC_DTL_BUNKER();
        bean.setKAI_CODE(rs.getString("KAI_CODE"));
        bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
        bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
        bean.setDTL_NO(rs.getInt("DTL_NO"));
        bean.setK_KAI_CODE(rs.getString("K_KAI_CODE"));
        bean.setITEM_CODE(rs.getString("ITEM_CODE"));
        bean.setITEM_NAME(rs.getString("ITEM_NAME"));
        bean.setKMK_CODE(rs.getString("KMK_CODE"));
        bean.setKMK_NAME(rs.getString("KMK_NAME"));
        bean.setHKM_CODE(rs.getString("HKM_CODE"));
        bean.setHKM_NAME(rs.getString("HKM_NAME"));
        bean.setUKM_CODE(rs.getString("UKM_CODE"));
        bean.setUKM_NAME(rs.getString("UKM_NAME"));
        bean.setREGISTER_OUT_CODE(rs.getString("REGISTER_OUT_CODE"));
        bean.setREMARKS(rs.getString("REMARKS"));
        bean.setBUNKER_DR(rs.getBigDecimal("BUNKER_DR"));
        bean.setBUNKER_CR(rs.getBigDecimal("BUNKER_CR"));
        bean.setTAX_CODE(rs.getString("TAX_CODE"));
        bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
        bean.setBUNKER_DR_TAX(rs.getBigDecimal("BUNKER_DR_TAX"));
        bean.setBUNKER_CR_TAX(rs.getBigDecimal("BUNKER_CR_TAX"));
        bean.setBUNKER_EX_RATE(rs.getBigDecimal("BUNKER_EX_RATE"));
        bean.setBUNKER_DR_J(rs.getBigDecimal("BUNKER_DR_J"));
        bean.setBUNKER_CR_J(rs.getBigDecimal("BUNKER_CR_J"));
        bean.setBUNKER_DR_TAX_J(rs.getBigDecimal("BUNKER_DR_TAX_J"));
        bean.setBUNKER_CR_TAX_J(rs.getBigDecimal("BUNKER_CR_TAX_J"));
        bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
        bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
        bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
        bean.setKNR_CODE_4(rs.getString("KNR_CODE_4"));
        bean.setKNR_CODE_5(rs.getString("KNR_CODE_5"));
        bean.setKNR_CODE_6(rs.getString("KNR_CODE_6"));
        bean.setHM_1(rs.getString("HM_1"));
        bean.setHM_2(rs.getString("HM_2"));
        bean.setHM_3(rs.getString("HM_3"));
        bean.setTRI_CODE(rs.getString("TRI_CODE"));
        bean.setTRI_NAME(rs.getString("TRI_NAME"));
        bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
        bean.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
        bean.setORG_MEI_SYU(rs.getInt("ORG_MEI_SYU"));
        bean.setORG_DTL_NO(rs.getInt("ORG_DTL_NO"));
        bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
        bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
        bean.setPRG_ID(rs.getString("PRG_ID"));
        bean.setUSR_ID(rs.getString("USR_ID"));
        bean.setCTRT_DIVISION(rs.getInt("CTRT_DIVISION"));
        bean.setCTRT_BUNKER_TYPE(rs.getString("CTRT_BUNKER_TYPE"));
        bean.setCTRT_BUNKER_SEQ(rs.getInt("CTRT_BUNKER_SEQ"));

        // The bean always receives a contract bunker object. It stays freshly created and unfilled
        // when the detail has no contract link.
        TC_CTRT_BUNKER bnk = createTC_CTRT_BUNKER();
        // getInt returns 0 for SQL NULL, so only a stored -1 marks the division or sequence as
        // unset. The type must also be non-empty. All three must hold before the CTRT_ columns are
        // read.
        if (bean.getCTRT_DIVISION() != -1 &&
                !Util.isNullOrEmpty(bean.getCTRT_BUNKER_TYPE()) && bean.getCTRT_BUNKER_SEQ() != -1) {

            bnk.setKAI_CODE(rs.getString("CTRT_KAI_CODE"));
            bnk.setCMP_CODE(rs.getString("CTRT_CMP_CODE"));
            bnk.setVSL_CODE(rs.getString("CTRT_VSL_CODE"));
            bnk.setTRI_CODE(rs.getString("CTRT_TRI_CODE"));
            bnk.setCNT_NO(rs.getString("CTRT_CNT_NO"));
            bnk.setCNT_TYPE(rs.getInt("CTRT_CNT_TYPE"));
            bnk.setDIVISION(rs.getInt("CTRT_DIVISION"));
            bnk.setBUNKER_TYPE(rs.getString("CTRT_BUNKER_TYPE"));
            bnk.setBUNKER_SEQ(rs.getInt("CTRT_BUNKER_SEQ"));
        }
        bean.setCtrtBunkerBean(bnk);

        TC_OFF_HIRE_BUNKER dtl = createTC_OFF_HIRE_BUNKER();
        // The off hire link is judged by R_KAI_CODE alone. When it is null or empty, an unfilled
        // off hire object is attached instead of null.
        if (!Util.isNullOrEmpty(rs.getString("R_KAI_CODE"))) {

            dtl.setKAI_CODE(rs.getString("R_KAI_CODE"));
            dtl.setVOUCHER_DATE(rs.getDate("R_VOUCHER_DATE"));
            dtl.setVOUCHER_NO(rs.getString("R_VOUCHER_NO"));
            dtl.setDTL_SEQUENCE(rs.getInt("R_BUNKER_SEQ"));
        }
        bean.setOffHireBunkerBean(dtl);

        // コメント行かどうか
        boolean isRemarkOnly = false;
        // A row counts as a comment line when it has no account code, neither amount is set, and
        // remarks are present. For example, an empty KMK_CODE, a debit of 0, a null credit and
        // remarks "x" give true. The same row with a debit of 5 gives false.
        if (Util.isNullOrEmpty(bean.getKMK_CODE()) && DecimalUtil.isNullOrZero(bean.getBUNKER_DR()) &&
                DecimalUtil.isNullOrZero(bean.getBUNKER_CR()) && (!Util.isNullOrEmpty(bean.getREMARKS()))) {
            isRemarkOnly = true;
        }
        bean.setRemarkOnly(isRemarkOnly);

        return bean;
    }

    /**
     * Bunker条件検索設定によるContract Bunkerデータを取得
     * 
     * @param bean
     * @return TC_CTRT_BUNKER
     * @throws TException
     */
    protected TC_CTRT_BUNKER getTcContractBunker(TC_CTRT_BUNKER bean) throws TException {

        // The search uses every key of the given bean, so blank keys in the bean go into the
        // condition as they are.
        TcContractSearchCondition condition = new TcContractSearchCondition();
        condition.setKaiCode(bean.getKAI_CODE());
        condition.setCompanyCode(bean.getCMP_CODE());
        condition.setContractType(bean.getCNT_TYPE());
        condition.setContractNo(bean.getCNT_NO());
        condition.setVesselCode(bean.getVSL_CODE());
        condition.setCustomerCode(bean.getTRI_CODE());

        condition.setDeliveryDivision(bean.getDIVISION());
        condition.setBunkerType(bean.getBUNKER_TYPE());
        condition.setBunkerSeq(bean.getBUNKER_SEQ());

        TCContractDao dao = (TCContractDao) getComponent(TCContractDao.class);
        List<TC_CTRT_BUNKER> list = dao.getTC_CTRT_BUNKER(condition);

        // Never returns null. When nothing matches, the caller gets an unfilled bunker, and when
        // several match, only the first is used.
        if (list == null || list.isEmpty()) {
            return createTC_CTRT_BUNKER();
        }
        return list.get(0);
    }

    /**
     * Off Hire Bunkerを取得
     * 
     * @param bean
     * @return TC_OFF_HIRE_BUNKER
     * @throws TException
     */
    protected TC_OFF_HIRE_BUNKER getOffHireBunker(TC_OFF_HIRE_BUNKER bean) throws TException {

        SettlementSlipCondition condition = new SettlementSlipCondition();
        condition.setCompanyCode(bean.getKAI_CODE());
        // The off hire number is taken from the bean's voucher number, and the lookup is narrowed
        // by its detail sequence.
        condition.setOFF_HIRE_NO(bean.getVOUCHER_NO());

        TcOffHireDao dao = (TcOffHireDao) getComponent(TcOffHireDao.class);
        List<TC_OFF_HIRE_BUNKER> list = dao.getTC_OFF_HIRE_BUNKER(condition, bean.getDTL_SEQUENCE());

        // As with the contract lookup, an empty result gives an unfilled bean rather than null,
        // and only the first row is returned.
        if (list == null || list.isEmpty()) {
            return createTC_OFF_HIRE_BUNKER();
        }

        return list.get(0);

    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipDao#getTC_DTL_OTHERS(
     * jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition)
     */
    @Override
    public List<TC_DTL_OTHERS> getTC_DTL_OTHERS(SettlementSlipCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();
        List<TC_DTL_OTHERS> list = new ArrayList<TC_DTL_OTHERS>();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add("SELECT tdo.*, ");
            sql.add("\tkmk.KMK_NAME_S AS KMK_NAME,");
            sql.add("\thmk.HKM_NAME_S AS HKM_NAME,");
            sql.add("\tumk.UKM_NAME_S AS UKM_NAME,");
            sql.add("\ttri.TRI_NAME_S AS TRI_NAME,");
            sql.add("\tvsl.VESSEL_NAME_S AS VESSEL_NAME_S,");

            // Several of these columns share names with tdo.* columns (KAI_CODE, INP_DATE,
            // UPD_DATE, PRG_ID, USR_ID). A JDBC lookup by name returns the first matching column,
            // so tdo.* must stay ahead of them for the mapping to read the detail's own values.
            sql.add("\tswk.KAI_CODE,");
            sql.add("\tswk.SWK_DEN_DATE,");
            sql.add("\tswk.SWK_DEN_NO,");
            sql.add("\tswk.SWK_GYO_NO,");
            sql.add("\tswk.SWK_NENDO,");
            sql.add("\tswk.SWK_TUKIDO,");
            sql.add("\tswk.SWK_SEI_NO,");
            sql.add("\tswk.SWK_DC_KBN,");

            sql.add("\tswk.SWK_KMK_CODE,");
            sql.add("\tswk.SWK_HKM_CODE,");
            sql.add("\tswk.SWK_UKM_CODE,");
            sql.add("\tswk.SWK_DEP_CODE,");
            sql.add("\tswk.SWK_ZEI_KBN,");
            sql.add("\tswk.SWK_KIN,");
            sql.add("\tswk.SWK_ZEI_KIN,");
            sql.add("\tswk.SWK_ZEI_CODE,");
            sql.add("\tswk.SWK_ZEI_RATE,");

            sql.add("\tswk.SWK_GYO_TEK_CODE,");
            sql.add("\tswk.SWK_GYO_TEK,");
            sql.add("\tswk.SWK_TRI_CODE,");
            sql.add("\tswk.SWK_EMP_CODE,");
            sql.add("\tswk.SWK_KNR_CODE_1,");
            sql.add("\tswk.SWK_KNR_CODE_2,");
            sql.add("\tswk.SWK_KNR_CODE_3,");
            sql.add("\tswk.SWK_KNR_CODE_4,");
            sql.add("\tswk.SWK_KNR_CODE_5,");
            sql.add("\tswk.SWK_KNR_CODE_6,");

            sql.add("\tswk.SWK_HM_1,");
            sql.add("\tswk.SWK_HM_2,");
            sql.add("\tswk.SWK_HM_3,");
            sql.add("\tswk.SWK_AUTO_KBN,");
            sql.add("\tswk.SWK_DATA_KBN,");
            sql.add("\tswk.SWK_UPD_KBN,");
            sql.add("\tswk.SWK_KSN_KBN,");

            sql.add("\tswk.SWK_AT_KMK_CODE,");
            sql.add("\tswk.SWK_AT_HKM_CODE,");
            sql.add("\tswk.SWK_AT_UKM_CODE,");
            sql.add("\tswk.SWK_AT_DEP_CODE,");
            sql.add("\tswk.INP_DATE,");
            sql.add("\tswk.UPD_DATE,");
            sql.add("\tswk.PRG_ID,");
            sql.add("\tswk.USR_ID,");

            sql.add("\tswk.SWK_K_KAI_CODE,");
            sql.add("\tswk.SWK_CUR_CODE,");
            sql.add("\tswk.SWK_CUR_RATE,");
            sql.add("\tswk.SWK_IN_KIN,");
            sql.add("\tswk.SWK_TUKE_KBN,");
            sql.add("\tswk.SWK_IN_ZEI_KIN,");

            sql.add("\tswk.SWK_KESI_KBN,");
            sql.add("\tswk.SWK_KESI_DATE,");
            sql.add("\tswk.SWK_KESI_DEN_NO,");
            sql.add("\tswk.SWK_SOUSAI_DATE,");
            sql.add("\tswk.SWK_SOUSAI_DEN_NO,");
            sql.add("\tswk.HAS_DATE,");
            sql.add("\tswk.DEN_SYU_CODE,");
            sql.add("\tswk.SWK_BOOK_NO,");
            sql.add("\tswk.SWK_ADJ_KBN,");
            sql.add("\tswk.SWK_SOUSAI_GYO_NO ");

            // The masters are outer-joined, so a detail row is kept even when its account,
            // customer or vessel code has no master entry. The joined name is then null.
            sql.add(" FROM TC_DTL_OTHERS tdo ");
            // 勘定科目マスタ
            sql.add(" LEFT JOIN KMK_MST kmk");
            sql.add("   ON tdo.KAI_CODE = kmk.KAI_CODE ");
            sql.add("  AND tdo.KMK_CODE = kmk.KMK_CODE ");
            // 補助科目マスタ
            sql.add(" LEFT JOIN HKM_MST hmk");
            sql.add("  ON tdo.KAI_CODE = hmk.KAI_CODE ");
            sql.add("  AND tdo.KMK_CODE = hmk.KMK_CODE ");
            sql.add("  AND tdo.HKM_CODE = hmk.HKM_CODE ");
            // 内訳科目マスタ
            sql.add(" LEFT JOIN UKM_MST umk");
            sql.add("   ON tdo.KAI_CODE = umk.KAI_CODE ");
            sql.add("  AND tdo.KMK_CODE = umk.KMK_CODE ");
            sql.add("  AND tdo.HKM_CODE = umk.HKM_CODE ");
            sql.add("  AND tdo.UKM_CODE = umk.UKM_CODE ");
            // 取引先マスタ
            sql.add(" LEFT JOIN TRI_MST tri");
            sql.add("   ON tdo.KAI_CODE = tri.KAI_CODE ");
            sql.add("  AND tdo.TRI_CODE = tri.TRI_CODE ");
            // 船マスタ
            sql.add(" LEFT JOIN CM_VESSEL_MST vsl");
            sql.add("   ON tdo.KAI_CODE    = vsl.KAI_CODE ");
            sql.add("  AND tdo.VESSEL_CODE = vsl.VESSEL_CODE ");
            // The book 1 filter sits inside the subquery rather than in the outer WHERE. In the
            // outer WHERE, a detail with no matching journal line would have NULL swk columns and
            // be dropped; here it is kept.
            sql.add("LEFT OUTER JOIN ( ");
            sql.add("   SELECT * FROM SWK_DTL ");
            sql.add("   WHERE 1 = 1 ");
            sql.add("   AND   SWK_BOOK_NO = 1 ");
            sql.add(" )swk");
            sql.add("  ON tdo.KAI_CODE = swk.KAI_CODE ");
            sql.add(" AND tdo.KESI_DEN_NO = swk.SWK_DEN_NO ");
            sql.add(" AND tdo.KESI_GYO_NO = swk.SWK_GYO_NO ");

            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND   tdo.KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND   tdo.VOUCHER_NO = ? ", condition.getVoucherNo());
            // The returned list follows detail number order.
            sql.add(" ORDER BY  tdo.DTL_NO ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            list = mapppingTC_DTL_OTHERS(rs);

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            // Any failure, including SQL errors, reaches the caller wrapped as TException.
            throw new TException(e);
        } finally {
            // The connection is released whether or not the query succeeded.
            DBUtil.close(conn);
        }

        return list;
    }

}
