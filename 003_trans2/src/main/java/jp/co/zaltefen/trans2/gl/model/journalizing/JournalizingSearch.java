package jp.co.zaltefen.trans2.gl.model.journalizing;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * A row of the journalizing search lists (group and search-pattern rows pass under this type).
 */
public class JournalizingSearch extends TransferBase {
}
