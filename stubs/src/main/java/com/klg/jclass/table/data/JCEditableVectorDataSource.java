// Stand-in for the commercial JClass table library (com.klg.jclass.table.data.JCEditableVectorDataSource): own code.
package com.klg.jclass.table.data;

/**
 * Vector data source whose cells the user edits in the table.
 */
public class JCEditableVectorDataSource extends JCVectorDataSource {
}
