/*
 * Deletes every stored row of one fixed asset from nine detail tables: base, trade, trade
 * sub-detail, depreciation, reserve, removal, interest, and the two estimate tables. Rows are
 * matched by company code, asset number and asset sub-number, bound as parameters. The statements
 * run one after another on one connection from DBUtil, reusing a single SQLCreator that is cleared
 * between statements. If any delete throws, the remaining tables are not touched, and the
 * connection is closed in every case.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.sql.Connection;

import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 固定資産 - 固定資産削除
 */
public class AssetTruncateImpl extends TModel implements AssetTruncate {

    @Override
    public void truncateFa(Fa fa) throws Exception {

        String companyCode = fa.getBase().getKAI_CODE();
        String assetNo = fa.getBase().getASSET_NO();
        String assetSubNo = fa.getBase().getASSET_SUB_NO();

        // A single connection serves all nine deletes. This code never sets the commit mode, so
        // whether earlier deletes persist after a later failure depends on that connection.
        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator s = new SQLCreator();

            // 固定資産ベース明細テーブル
            s.add("DELETE FROM FA_BASE_DTL");
            s.add("WHERE KAI_CODE = ?", companyCode);
            s.add("AND ASSET_NO = ?", assetNo);
            s.add("AND ASSET_SUB_NO = ?", assetSubNo);

            DBUtil.execute(conn, s);

            // Clearing is required because the next statement is built in the same SQLCreator;
            // without it, the text and bound parameters of the previous DELETE would carry over.
            s.clear();

            // 固定資産取引仕訳テーブル
            s.add("DELETE FROM FA_TRADE_DTL");
            s.add("WHERE KAI_CODE = ?", companyCode);
            s.add("AND ASSET_NO = ?", assetNo);
            s.add("AND ASSET_SUB_NO = ?", assetSubNo);

            DBUtil.execute(conn, s);

            s.clear();

            // 固定資産取引仕訳科目明細テーブル
            s.add("DELETE FROM FA_TRADE_SUB_DTL");
            s.add("WHERE KAI_CODE = ?", companyCode);
            s.add("AND ASSET_NO = ?", assetNo);
            s.add("AND ASSET_SUB_NO = ?", assetSubNo);

            DBUtil.execute(conn, s);

            s.clear();

            // 固定資産償却明細テーブル
            s.add("DELETE FROM FA_DEPR_DTL");
            s.add("WHERE KAI_CODE = ?", companyCode);
            s.add("AND ASSET_NO = ?", assetNo);
            s.add("AND ASSET_SUB_NO = ?", assetSubNo);

            DBUtil.execute(conn, s);

            s.clear();

            // 固定資産圧縮積立金明細テーブル
            s.add("DELETE FROM FA_ASSYUKU_DTL");
            s.add("WHERE KAI_CODE = ?", companyCode);
            s.add("AND ASSET_NO = ?", assetNo);
            s.add("AND ASSET_SUB_NO = ?", assetSubNo);

            DBUtil.execute(conn, s);

            s.clear();

            // 固定資産除去明細テーブル
            s.add("DELETE FROM FA_JOKYO_DTL");
            s.add("WHERE KAI_CODE = ?", companyCode);
            s.add("AND ASSET_NO = ?", assetNo);
            s.add("AND ASSET_SUB_NO = ?", assetSubNo);

            DBUtil.execute(conn, s);

            s.clear();

            // 固定資産支払利息明細テーブル
            s.add("DELETE FROM FA_INTEREST_DTL");
            s.add("WHERE KAI_CODE = ?", companyCode);
            s.add("AND ASSET_NO = ?", assetNo);
            s.add("AND ASSET_SUB_NO = ?", assetSubNo);

            DBUtil.execute(conn, s);

            s.clear();

            // 将来の償却マスタ
            s.add("DELETE FROM FA_ESTM_DEPR_DTL");
            s.add("WHERE KAI_CODE = ?", companyCode);
            s.add("AND ASSET_NO = ?", assetNo);
            s.add("AND ASSET_SUB_NO = ?", assetSubNo);

            DBUtil.execute(conn, s);

            s.clear();

            // 将来の積立金マスタ
            s.add("DELETE FROM FA_ESTM_ASS_DTL");
            s.add("WHERE KAI_CODE = ?", companyCode);
            s.add("AND ASSET_NO = ?", assetNo);
            s.add("AND ASSET_SUB_NO = ?", assetSubNo);

            DBUtil.execute(conn, s);

            s.clear();
        } catch (Exception e) {
            // Any failure is rethrown unchanged after the remaining deletes are skipped.
            throw e;
        } finally {
            // Runs whether the deletes succeed or fail, so the connection is always released.
            DBUtil.close(conn);
        }
    }

}
