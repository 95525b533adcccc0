/*
 * Extends BaseView with one callback that receives the RegisterData from a successful
 * registration.
 */
package com.fentalin.madancollection.view.viewinterfaces;

import com.fentalin.madancollection.model.register.RegisterData;

public interface RegisterView extends BaseView {
    void onSuccessfullyRegister(RegisterData registerData);
}
