/*
 * A ViewModel factory that builds only UserRegisterViewModel, through its no-argument constructor.
 * It throws IllegalArgumentException for any other requested class.
 */
package com.cydeno.safemate.Factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cydeno.safemate.viewmodel.UserRegisterViewModel;

/**
 * 创建无参构造的ViewModel
 */
public class ViewModelFactoryX implements ViewModelProvider.Factory {
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Because of isAssignableFrom, a request for a supertype such as ViewModel itself also
        // receives a UserRegisterViewModel.
        if (modelClass.isAssignableFrom(UserRegisterViewModel.class)) {
            return (T) new UserRegisterViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
