/*
 * Reads, updates and deletes rows of the accounts-payable journal header table configured as
 * AP_SWK_JNL. Each operation opens its own connection through DBUtil and builds parameterized SQL
 * with SQLCreator. It runs the statement and closes the connection in finally, so no connection or
 * transaction is shared between calls. Queried rows are turned into SWK_HDR beans, either fully
 * through mapping or partly with only the lock columns. Failures are rethrown as
 * TRuntimeException, so callers handle no checked exceptions.
 */
package jp.co.zaltefen.trans2.ap.model.slip;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.config.SeaCASTConfig;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * 買掛元帳の実装
 */
public class SeaCASTAP_SWK_HDRDaoImpl implements AP_SWK_HDRDao {

    /**
     * Stamps the lock state, program ID and user ID onto this company's header rows. A lock state
     * of 1 targets one slip number. Any other value releases rows already stamped by the same
     * program and user. The update skips slips whose number also appears under another company
     * with SWK_TUKED_KBN 0.
     */
    @Override
    public void updateLockState(SlipCondition param) {
        Connection conn = null;
        try {
            conn = DBUtil.getConnection();

            SQLCreator sql = new SQLCreator();

            sql.add("UPDATE " + SeaCASTConfig.getTableName("AP_SWK_JNL") + " hdr ");
            sql.add(" SET ");
            sql.add("  SWK_SHR_KBN = ? ", param.getLockState());
            sql.add(" ,SWK_PRGID = ? ", param.getProgramCode());
            sql.add(" ,SWK_USRID = ? ", param.getUserCode());
            sql.add(" WHERE ");

            // 他の会社コードで同じ伝票番号ヘッダがあれば更新しない
            sql.add("   NOT EXISTS ( ");
            // This is correlated on hdr.SWK_DENNO, so each outer row is checked against other
            // companies' rows of its own slip number with SWK_TUKED_KBN 0. The outer rows are
            // limited to the company.
            sql.add("     SELECT 1 FROM " + SeaCASTConfig.getTableName("AP_SWK_JNL"));
            // Placeholders are positional, so the company code is bound here for the subquery and
            // bound again below for the outer rows.
            sql.add("     WHERE KAICODE <> ? ", param.getCompanyCode());
            // Only other-company rows with SWK_TUKED_KBN 0 block the update. Rows with any other
            // value there do not.
            sql.add("       AND SWK_TUKED_KBN = 0 ");
            sql.add("       AND SWK_DENNO = hdr.SWK_DENNO ");
            sql.add("    ) ");
            sql.add("   AND hdr.KAICODE = ? ", param.getCompanyCode());

            // ロック
            if (1 == param.getLockState()) {
                // Locking filters on slip number only, not on program or user, so it overwrites
                // whatever stamp the slip already carries.
                sql.add("     AND SWK_DENNO = ? ", param.getSlipNo());

            } else {
                // 解除
                sql.add("     AND SWK_PRGID = ? ", param.getProgramCode());
                sql.add("     AND SWK_USRID = ? ", param.getUserCode());

                // With no slip number, the release covers every row of the company stamped by this
                // program and user. For example, lock state 0, program P and user U clear all of
                // that company's rows currently stamped P and U.
                if (!Util.isNullOrEmpty(param.getSlipNo())) {
                    sql.add(" AND SWK_DENNO = ? ", param.getSlipNo());
                }
            }

            DBUtil.execute(conn, sql);

        } catch (TException ex) {
            throw new TRuntimeException(ex);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Each filter is applied only when its value is non-empty. With both company code and slip
     * number empty, every row in the table is returned. Each row becomes a bean through mapping,
     * and the list is empty, not null, when nothing matches.
     */
    public List<SWK_HDR> findByCondition(SlipCondition param) {
        Connection conn = null;
        List<SWK_HDR> list = new ArrayList<SWK_HDR>();
        try {
            conn = DBUtil.getConnection();

            SQLCreator sql = new SQLCreator();

            sql.add("SELECT * ");
            sql.add("FROM " + SeaCASTConfig.getTableName("AP_SWK_JNL") + " hdr ");
            // The always-true 1 = 1 lets each optional filter begin with AND, whichever of them
            // are present.
            sql.add("WHERE 1 = 1");

            if (!Util.isNullOrEmpty(param.getCompanyCode())) {
                sql.add("  AND hdr.KAICODE = ? ", param.getCompanyCode());
            }

            if (!Util.isNullOrEmpty(param.getSlipNo())) {
                sql.add("  AND hdr.SWK_DENNO = ? ", param.getSlipNo());
            }

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            while (rs.next()) {
                list.add(mapping(rs));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return list;

        } catch (Exception ex) {
            // Catching Exception also covers SQLException thrown by rs.next and by mapping, not
            // just TException.
            throw new TRuntimeException(ex);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Copies one result row into a new SWK_HDR, and is protected so a subclass may replace it.
     * Several column names differ from the bean's, for example KAICODE to KAI_CODE and
     * SWK_TUKED_KBN to SWK_TUKE_KBN. Under JDBC, an SQL NULL read with getInt yields 0, while
     * getString, getDate and getBigDecimal yield null.
     */
    protected SWK_HDR mapping(ResultSet rs) throws Exception {
        SWK_HDR bean = new SWK_HDR();
        bean.setKAI_CODE(rs.getString("KAICODE"));
        bean.setSWK_DEN_DATE(rs.getDate("SWK_DENDATE"));
        bean.setSWK_DEN_NO(rs.getString("SWK_DENNO"));
        bean.setSWK_KMK_CODE(rs.getString("SWK_KMKCODE"));
        bean.setSWK_HKM_CODE(rs.getString("SWK_HKMCODE"));
        bean.setSWK_UKM_CODE(rs.getString("SWK_UKMCODE"));
        bean.setSWK_DEP_CODE(rs.getString("SWK_DEPCODE"));
        bean.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
        bean.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));
        bean.setSWK_SIHA_KBN(rs.getString("SWK_SIHA_KBN"));
        bean.setSWK_SIHA_DATE(rs.getDate("SWK_SIHA_DATE"));
        bean.setSWK_HOH_CODE(rs.getString("SWK_HOHCODE"));
        bean.setSWK_HORYU_KBN(rs.getInt("SWK_HORYU_KBN"));
        bean.setSWK_KARI_KIN(rs.getBigDecimal("SWK_KARI_KIN"));
        bean.setSWK_KEIHI_KIN(rs.getBigDecimal("SWK_KEIHI_KIN"));
        bean.setSWK_SIHA_KIN(rs.getBigDecimal("SWK_SIHA_KIN"));
        bean.setSWK_KARI_DR_DEN_NO(rs.getString("SWK_KARI_DR_DENNO"));
        bean.setSWK_KARI_CR_DEN_NO(rs.getString("SWK_KARI_CR_DENNO"));
        bean.setSWK_KESAI_KBN(rs.getInt("SWK_KESAI_KBN"));
        bean.setSWK_SEI_NO(rs.getString("SWK_SEI_NO"));
        bean.setSWK_DATA_KBN(rs.getString("SWK_DATA_KBN"));
        bean.setSWK_UKE_DEP_CODE(rs.getString("SWK_UKE_DEPCODE"));
        bean.setSWK_TEK_CODE(rs.getString("SWK_TEKCODE"));
        bean.setSWK_TEK(rs.getString("SWK_TEK"));
        bean.setSWK_BEFORE_DEN_NO(rs.getString("SWK_BEFORE_DENNO"));
        bean.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
        bean.setSWK_SYO_EMP_CODE(rs.getString("SWK_SYO_EMP_CODE"));
        bean.setSWK_SYO_DATE(rs.getDate("SWK_SYO_DATE"));
        bean.setSWK_IRAI_EMP_CODE(rs.getString("SWK_IRAI_EMP_CODE"));
        bean.setSWK_IRAI_DEP_CODE(rs.getString("SWK_IRAI_DEPCODE"));
        bean.setSWK_IRAI_DATE(rs.getDate("SWK_IRAI_DATE"));
        bean.setSWK_KARI_DEP_CODE(rs.getString("SWK_KARI_DEPCODE"));
        bean.setSWK_SHR_KBN(rs.getInt("SWK_SHR_KBN"));
        bean.setSWK_KSN_KBN(rs.getInt("SWK_KSN_KBN"));
        bean.setSWK_INP_DATE(rs.getDate("SWK_INPDATE"));
        bean.setUPD_DATE(rs.getDate("SWK_UPDDATE"));
        bean.setPRG_ID(rs.getString("SWK_PRGID"));
        bean.setUSR_ID(rs.getString("SWK_USRID"));
        bean.setSWK_TJK_CODE(rs.getString("SWK_TJKCODE"));
        bean.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
        bean.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));
        bean.setSWK_IN_KARI_KIN(rs.getBigDecimal("SWK_IN_KARI_KIN"));
        bean.setSWK_IN_KEIHI_KIN(rs.getBigDecimal("SWK_IN_KEIHI_KIN"));
        bean.setSWK_IN_SIHA_KIN(rs.getBigDecimal("SWK_IN_SIHA_KIN"));
        bean.setSWK_SYS_KBN(rs.getString("SWK_SYS_KBN"));
        bean.setSWK_DEN_SYU(rs.getString("SWK_DEN_SYU"));
        bean.setSWK_TUKE_KBN(rs.getInt("SWK_TUKED_KBN"));
        bean.setSWK_UPD_CNT(rs.getInt("SWK_UPD_CNT"));
        bean.setSWK_INV_CUR_CODE(rs.getString("SWK_INV_CUR_CODE"));
        bean.setSWK_INV_CUR_RATE(rs.getBigDecimal("SWK_INV_CUR_RATE"));
        bean.setSWK_INV_KIN(rs.getBigDecimal("SWK_INV_KIN"));
        bean.setSWK_CBK_CODE(rs.getString("SWK_CBK_CODE"));
        bean.setSWK_SSY_DATE(rs.getDate("SWK_SSY_DATE"));
        bean.setSWK_UTK_NO(rs.getString("SWK_UTK_NO"));
        bean.setSWK_KARI_CUR_CODE(rs.getString("SWK_KARI_CUR_CODE"));
        bean.setSWK_KARI_CUR_RATE(rs.getBigDecimal("SWK_KARI_CUR_RATE"));
        return bean;
    }

    /**
     * Reads only SWK_SHR_KBN and SWK_UPD_KBN, leaving all other bean fields at their defaults. It
     * returns null when no row matches. When several rows match, each loop pass replaces hdr, so
     * the last row read is returned.
     */
    @Override
    public SWK_HDR getLockInfo(String companyCode, String slipNo) {
        Connection conn = null;
        SWK_HDR hdr = null;
        try {
            conn = DBUtil.getConnection();

            SQLCreator sql = new SQLCreator();
            sql.add("SELECT SWK_SHR_KBN, SWK_UPD_KBN ");
            sql.add("FROM " + SeaCASTConfig.getTableName("AP_SWK_JNL") + " hdr ");
            // As in findByCondition, empty arguments drop their filter.
            sql.add("WHERE 1 = 1");

            if (!Util.isNullOrEmpty(companyCode)) {
                sql.add("  AND hdr.KAICODE = ? ", companyCode);
            }

            if (!Util.isNullOrEmpty(slipNo)) {
                sql.add("  AND hdr.SWK_DENNO = ? ", slipNo);
            }

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            while (rs.next()) {
                hdr = new SWK_HDR();
                hdr.setSWK_SHR_KBN(rs.getInt("SWK_SHR_KBN"));
                hdr.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return hdr;

        } catch (Exception ex) {
            throw new TRuntimeException(ex);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Always filters on slip number. The company filter is added only when a company code is
     * given, so an empty company code deletes that slip number under every company.
     */
    public void deleteByCondition(SlipCondition condition) {
        Connection conn = null;

        try {
            conn = DBUtil.getConnection();

            SQLCreator sql = new SQLCreator();

            sql.add("DELETE FROM " + SeaCASTConfig.getTableName("AP_SWK_JNL") + " ");
            sql.add(" WHERE ");
            sql.add("       SWK_DENNO = ? ", condition.getSlipNo());

            if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
                sql.add("     AND KAICODE = ? ", condition.getCompanyCode());
            }

            DBUtil.execute(conn, sql);

        } catch (TException ex) {
            throw new TRuntimeException(ex);
        } finally {
            DBUtil.close(conn);
        }
    }

    @Override
    public void insert(SWK_HDR entity) {
    }

    @Override
    public void update(SWK_HDR entity) {
    }

    @Override
    public void updateSlipState(SWK_HDR entity) {
    }

}
