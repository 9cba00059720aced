package com.mg.base.http.http.req;

import java.io.Serializable;

/**
 * Parent of every request body that the app posts; RequestUtils turns one into a parameter map.
 */
public class BaseReq implements Serializable {
}
