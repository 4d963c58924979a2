package jp.co.zaltefen.trans2.model.department;

import jp.co.zaltefen.trans2.model.TModel;

/** DepartmentManagerImpl */
public class DepartmentManagerImpl extends TModel implements DepartmentManager {
}
