/*
 * Reads and rewrites the HW_KMK_MST rows for the company given by getCompanyCode. getVoyageItem
 * turns those rows into VoyageItem beans keyed by allocation type, and get resolves each bean to
 * an Item through ItemManager. entry replaces the company's whole set by deleting its rows and
 * then inserting one row per map entry. getVoyageItem and entry each take a connection from
 * DBUtil, close it in finally, and rethrow any failure as TException.
 */
package jp.co.zaltefen.trans2.gl.model.voyage.item;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.gl.define.VoyageItemType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;

/**
 * 貨物配賦:配賦項目設定マスタ:DAO
 */
public class VoyageItemDaoImpl extends TModel implements VoyageItemDao {

    /**
     * 登録情報の取得
     * @return 配賦項目設定
     * @throws TException 
     */
    @Override
    public Map<VoyageItemType, VoyageItem> getVoyageItem() throws TException {
        Connection conn = DBUtil.getConnection();

        Map<VoyageItemType, VoyageItem> data = new HashMap<VoyageItemType, VoyageItem>();
        try {

            SQLCreator sql = new SQLCreator();
            sql.add("");
            sql.add("SELECT");
            sql.add("  KAI_CODE, ");
            sql.add("  KMK_CNT_HW, ");
            sql.add("  KMK_CODE, ");
            sql.add("  HKM_CODE, ");
            sql.add("  UKM_CODE  ");
            sql.add("FROM HW_KMK_MST");
            sql.add("WHERE KAI_CODE = ?", getCompanyCode());

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            while (rs.next()) {
                // When VoyageItemType.getType does not recognise a code, it returns null here, and
                // the check below skips that row, so the map holds only known types.
                VoyageItemType type = VoyageItemType.getType(rs.getString("KMK_CNT_HW"));

                if (type == null) {
                    continue;
                }

                // With a HashMap, a later row of the same type replaces an earlier one. For
                // example, if rows A and then B both map to one type, B's codes are kept.
                data.put(type, mapping(rs));
            }

            DBUtil.close(statement);
            DBUtil.close(rs);

            // When the company has no matching rows, an empty map is returned, not null.
            return data;

        } catch (Exception e) {
            // Any failure, whether from SQL or anything else, is wrapped in TException; the
            // finally block still closes the connection.
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * @param rs
     * @return 配賦項目設定
     * @throws Exception
     */
    protected VoyageItem mapping(ResultSet rs) throws Exception {
        VoyageItem bean = new VoyageItem();

        bean.setCompanyCode(rs.getString("KAI_CODE"));
        // The type is derived again from the same column the caller used as its key, so
        // bean.getType() equals the map key.
        bean.setType(VoyageItemType.getType(rs.getString("KMK_CNT_HW")));
        bean.setItemCode(rs.getString("KMK_CODE"));
        bean.setSubItemCode(rs.getString("HKM_CODE"));
        bean.setDetailItemCode(rs.getString("UKM_CODE"));

        return bean;
    }

    /**
     * 全ての登録情報の取得
     * @return 配賦項目設定
     * @throws TException 
     */
    @Override
    public Map<VoyageItemType, Item> get() throws TException {
        Map<VoyageItemType, Item> data = new HashMap<VoyageItemType, Item>();

        Map<VoyageItemType, VoyageItem> voyageItems = getVoyageItem();

        // With no settings, an empty map is returned before ItemManager is looked up.
        if (voyageItems == null || voyageItems.isEmpty()) {
            return data;
        }

        ItemManager mng = (ItemManager) getComponent(ItemManager.class);

        for (VoyageItem bean : voyageItems.values()) {
            String itemCode = bean.getItemCode();
            String subItemCode = bean.getSubItemCode();
            String detailItemCode = bean.getDetailItemCode();

            // The company code comes from this DAO and matches the filter getVoyageItem used.
            // Whatever getItem returns is stored under the bean's type.
            Item item = mng.getItem(getCompanyCode(), itemCode, subItemCode, detailItemCode);

            data.put(bean.getType(), item);
        }

        return data;
    }

    /**
     * 登録処理
     * @param data
     * @throws TException 
     */
    @Override
    public void entry(Map<VoyageItemType, Item> data) throws TException {
        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();
            sql.add("");
            sql.add("DELETE FROM HW_KMK_MST");
            sql.add("WHERE KAI_CODE = ?", getCompanyCode());
            // Deleting all of the company's rows first makes entry a full replacement. Types
            // missing from data lose their row, and an empty map leaves the company with no rows.
            DBUtil.execute(sql);

            for (Map.Entry<VoyageItemType, Item> entry : data.entrySet()) {
                sql = new SQLCreator();
                sql.add("");
                sql.add("INSERT INTO HW_KMK_MST");
                sql.add("(");
                sql.add("  KAI_CODE, ");
                sql.add("  KMK_CNT_HW, ");
                sql.add("  KMK_CODE, ");
                sql.add("  HKM_CODE, ");
                sql.add("  UKM_CODE, ");
                sql.add("  INP_DATE, ");
                sql.add("  UPD_DATE, ");
                sql.add("  PRG_ID, ");
                sql.add("  USR_ID ");
                sql.add(") VALUES (");
                sql.add("  ?,", getCompanyCode());
                // The type's value field is the code written to KMK_CNT_HW, the column that
                // getVoyageItem reads back through VoyageItemType.getType.
                sql.add("  ?,", entry.getKey().value);
                sql.add("  ?,", entry.getValue().getCode());
                sql.add("  ?,", entry.getValue().getSubItemCode());
                sql.add("  ?,", entry.getValue().getDetailItemCode());
                // Each inserted row gets the current time as INP_DATE and NULL as UPD_DATE,
                // because entry only ever inserts fresh rows and never updates them.
                sql.addYMDHMS("  ?,", getNow());
                sql.add("  NULL,");
                sql.add("  ?,", getProgramCode());
                sql.add("  ? ", getUserCode());
                sql.add(")");

                DBUtil.execute(sql);
            }

        } catch (Exception e) {
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }
    }
}
