/*
 * Declares the DAO for GL slip headers. Its nested bean inherits all SWK_HDR columns and only
 * names the table GL_SWK_HDR.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SWK_HDRDao;

/**
 * GL_SWK_HDRのDaoインターフェース
 */
public interface GL_SWK_HDRDao extends SWK_HDRDao {

    Class    BEAN             = GL_SWK_HDR.class;

    /**
     * GL_SWK_HDRクラス
     */
    public class GL_SWK_HDR extends SWK_HDR {

        /**
         * テーブル名
         */
        public static final String TABLE = "GL_SWK_HDR";

        // テーブルのフィールドは、全て親クラスで保持しているので、定義不要
    }
}
