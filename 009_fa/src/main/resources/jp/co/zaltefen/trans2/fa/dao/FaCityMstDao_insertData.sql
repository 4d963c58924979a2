INSERT INTO FA_CITY_MST (
	CITY_CODE,
	CITY_NAME,
	CITY_NAME_K,
	END_DATE,
	INP_DATE,
	PRG_ID,
	STR_DATE,
	UPD_DATE,
	USR_ID
) VALUES (
	/*bean.CITY_CODE*/null,
	/*bean.CITY_NAME*/null,
	/*bean.CITY_NAME_K*/null,
	/*bean.END_DATE*/null,
	/*bean.INP_DATE*/null,
	/*bean.PRG_ID*/null,
	/*bean.STR_DATE*/null,
	/*bean.UPD_DATE*/null,
	/*bean.USR_ID*/null
)
