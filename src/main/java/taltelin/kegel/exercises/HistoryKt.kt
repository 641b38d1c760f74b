package taltelin.kegel.exercises
