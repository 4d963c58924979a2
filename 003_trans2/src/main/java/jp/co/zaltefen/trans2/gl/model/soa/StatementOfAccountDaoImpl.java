/*
 * Writes and removes rows of the SOA_DTL table for an offset-clearance slip. entryAdjustmentResult
 * inserts one row per call from an OffsetClearanceDetail. cancelAdjustmentResult deletes every row
 * filed under a company code and slip number, so calling it with the slip's company and number
 * undoes all earlier entries for that slip. Both methods open their own connection, run one SQL
 * string built with SQLUtil helpers, close the connection before returning, and report any failure
 * as a RuntimeException.
 */
package jp.co.zaltefen.trans2.gl.model.soa;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.gl.model.slip.OffsetClearanceDetail;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 消込調書情報取得クラス
 */
public class StatementOfAccountDaoImpl extends TModel implements StatementOfAccountDao {

    /**
     * @see jp.co.zaltefen.trans2.gl.model.soa.StatementOfAccountDao#entryAdjustmentResult(String,OffsetClearanceDetail)
     */
    @Override
    public void entryAdjustmentResult(String adjustmentSlipNo, OffsetClearanceDetail slipDetail) {
        try {
            // If getting the connection fails, the inner block is skipped and the outer catch
            // wraps the error straight into a RuntimeException.
            Connection conn = DBUtil.getConnection();

            try {
                StringBuilder sb = new StringBuilder();
                // The thirteen column names here must stay in the same order as the thirteen
                // values appended below, because the INSERT pairs them by position.
                sb.append(" INSERT INTO SOA_DTL (");
                sb.append("  KAI_CODE");
                sb.append(",  SOUSAI_DEN_NO");
                sb.append(",  SWK_DEN_DATE");
                sb.append(",  SWK_DEN_NO");
                sb.append(",  SWK_GYO_NO");
                sb.append(",  BAL_CUR_CODE");
                sb.append(",  BAL_CUR_RATE");
                sb.append(",  BAL_IN_KIN");
                sb.append(",  SWK_BOOK_NO");
                sb.append(",  SWK_ADJ_KBN");
                sb.append(",  INP_DATE");
                sb.append(",  PRG_ID");
                sb.append(",  USR_ID");
                sb.append("  ) VALUES ( ");
                sb.append(SQLUtil.getParam(slipDetail.getKAI_CODE())).append(", ");
                sb.append(SQLUtil.getParam(adjustmentSlipNo)).append(", ");
                sb.append(SQLUtil.getYYYYMMDDParam(slipDetail.getSWK_DEN_DATE())).append(", ");
                sb.append(SQLUtil.getParam(slipDetail.getSWK_DEN_NO())).append(", ");
                // Row number, book number and adjustment kind are ints, written as bare literals
                // instead of through SQLUtil.getParam.
                sb.append(Integer.toString(slipDetail.getSWK_GYO_NO())).append(", ");
                sb.append(SQLUtil.getParam(slipDetail.getBalanceCurrency().getCode())).append(", ");
                sb.append(SQLUtil.getParam(slipDetail.getBalanceRate())).append(", ");
                sb.append(SQLUtil.getParam(slipDetail.getBalanceAmount())).append(", ");
                sb.append(Integer.toString(slipDetail.getSWK_BOOK_NO())).append(", ");
                sb.append(Integer.toString(slipDetail.getSWK_ADJ_KBN())).append(", ");
                // The last three values are the current time, program code and user code, all
                // supplied by the TModel base.
                sb.append(SQLUtil.getYMDHMSParam(getNow())).append(", ");
                sb.append(SQLUtil.getParam(getProgramCode())).append(", ");
                sb.append(SQLUtil.getParam(getUserCode()));
                sb.append(" ) ");

                DBUtil.execute(conn, sb.toString());

            } catch (Exception e) {
                throw new TException(e);
            } finally {
                // Runs whether or not the statement succeeded, so each call releases the
                // connection it opened.
                DBUtil.close(conn);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.gl.model.soa.StatementOfAccountDao#cancelAdjustmentResult(String,String)
     */
    @Override
    public void cancelAdjustmentResult(String companyCode, String adjustmentSlipNo) {
        try {
            Connection conn = DBUtil.getConnection();

            try {
                StringBuilder sb = new StringBuilder();
                sb.append(" DELETE  FROM SOA_DTL");
                sb.append("  WHERE\tKAI_CODE = ").append(SQLUtil.getParam(companyCode));
                // Matches on both keys, so every row entered under this company code and slip
                // number is removed at once.
                sb.append(" AND\tSOUSAI_DEN_NO = ").append(SQLUtil.getParam(adjustmentSlipNo));

                DBUtil.execute(conn, sb.toString());

            } catch (Exception e) {
                throw new TException(e);
            } finally {
                DBUtil.close(conn);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
