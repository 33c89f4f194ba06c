// Stand-in for a marker interface of the camera library.
package V0

interface m_2
