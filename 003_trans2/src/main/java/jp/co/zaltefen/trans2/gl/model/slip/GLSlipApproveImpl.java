/*
 * Writes an approval decision onto GL_SWK_HDR with one UPDATE built as a SQL string. It sets the
 * state, approver, approval date and audit columns, and limits the rows by company, slip number,
 * expected prior state, a zero SWK_SHR_KBN and the expected update count. When the slip carries an
 * original slip number, the slip and its original are updated in the same statement. If fewer rows
 * change than expected, a TException is thrown instead of a normal return.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.slip.SlipApproveImpl;
import jp.co.zaltefen.trans2.model.slip.SlipDen;

/**
 * 伝票の承認クラス
 */
public class GLSlipApproveImpl extends SlipApproveImpl implements GLSlipApprove {

    public void updateHeader(Connection conn, SlipDen dtl) throws TException {

        int updateCount = 0;
        int targetCount = 1;

        // 伝票ヘッダ情報更新
        String sql = " UPDATE GL_SWK_HDR " +//
                " SET " +//
                " SWK_UPD_KBN = " + dtl.getSWK_UPD_KBN() + ", " +// 状態区分
                " SWK_SYO_EMP_CODE = " + SQLUtil.getParam(dtl.getSWK_SYO_EMP_CODE()) + ", " +// 承認社員コード
                " SWK_SYO_DATE = " + SQLUtil.getYYYYMMDDParam(dtl.getSWK_SYO_DATE()) + ", " + // 承認日付
                " UPD_DATE = " + SQLUtil.getYMDHMSParam(getNow()) + ", " + // 更新日付
                " PRG_ID = " + SQLUtil.getParam(getProgramCode()) + ", " + // プログラムID
                " USR_ID = " + SQLUtil.getParam(getUserCode()) + // ユーザID
                " WHERE KAI_CODE = " + SQLUtil.getParam(dtl.getKAI_CODE());

        // 元伝票番号がない場合
        if (Util.isNullOrEmpty(dtl.getSWK_BEFORE_DEN_NO())) {
            // Example: with no original slip number there is a single key, so exactly one row must
            // match.
            targetCount = 1;
            sql += " AND	SWK_DEN_NO = " + SQLUtil.getParam(dtl.getSWK_DEN_NO());
        } else {
            // Example: with an original number both rows must match, so targetCount is 2, and
            // updating only one of them still fails the count check.
            targetCount = 2;
            sql += " AND	SWK_DEN_NO IN (" + SQLUtil.getParam(dtl.getSWK_DEN_NO()) + ", "
                    + SQLUtil.getParam(dtl.getSWK_BEFORE_DEN_NO()) + ") ";
        }

        // The expected prior state and update count work as an optimistic lock: if another session
        // has changed either value, the row no longer matches and the count falls short.
        sql += " AND	SWK_UPD_KBN = " + dtl.getSWK_BEFORE_UPD_KBN() + // 更新前区分
                " AND	SWK_SHR_KBN = 0 " +// 伝票修正区分
                " AND	SWK_UPD_CNT = " + dtl.getSWK_UPD_CNT();// 伝票更新回数

        // 更新
        updateCount = DBUtil.execute(conn, sql);

        // 件数チェック
        if (updateCount < targetCount) {
            // The message carries only the current slip number, even when two rows were targeted.
            throw new TException("I00191", new Object[] { dtl.getSWK_DEN_NO() });
        }
    }
}
